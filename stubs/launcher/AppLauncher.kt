// Stand-in for the device that hosts the app: Robolectric plays the Android host. It starts the stub
// backend, installs the keystore stand-in, points the app at the backend, opens MainActivity (through
// MelmeVanApp) and writes a PNG of the first screen to target/first-screen.png.
// Run: mvn -q test -Dtest=AppLauncher (README).
package stubs.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.melmevan.app.MainActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val backend = StubBackend(System.getProperty("stub.port")?.toIntOrNull() ?: 0).start()
        AndroidKeyStoreStandIn.install()
        System.setProperty("melmevan.api.baseUrl", backend.baseUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the first screen settle: the start route is read from DataStore off the main thread.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val out = File("target/first-screen.png")
        ImageIO.write(image, "png", out)
        println("First screen written to ${out.absolutePath}")
        backend.stop()
    }
}
