/*
 * Lists three asset categories as plain constants with no extra data.
 */
package com.melmevan.app.feature.assets

/**
 * Declaration order sets the ordinals: GOLD is 0, FD is 1 and INSURANCE is 2.
 */
enum class AssetKind { GOLD, FD, INSURANCE }
