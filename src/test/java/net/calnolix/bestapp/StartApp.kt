/*
 * Moves five seconds of paused looper time so the start screen's timer has run, then prints the
 * resource entry name of the current destination. It then draws the whole decor view into a bitmap
 * and writes that bitmap out as a PNG.
 */
package net.calnolix.bestapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import com.ropps.anime.battle.R
import net.calnolix.bestapp.screens.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Not a test: starts the app as Android does, prints the screen it shows and saves it to target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val shown = activity.findNavController(R.id.navHost).currentDestination!!.id
        println("Showing: " + activity.resources.getResourceEntryName(shown))
        val window = activity.window.decorView
        // The bitmap takes the laid-out decor view's size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored, and the target directory must already
        // exist or opening the stream fails.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
