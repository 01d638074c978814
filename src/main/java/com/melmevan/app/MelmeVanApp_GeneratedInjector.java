/*
 * Singleton-component entry point; Hilt_MelmeVanApp casts its component to this interface to
 * inject MelmeVanApp.
 */
package com.melmevan.app;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MelmeVanApp_GeneratedInjector {
  void injectMelmeVanApp(MelmeVanApp melmeVanApp);
}
