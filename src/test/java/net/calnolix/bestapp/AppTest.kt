/*
 * Drives the whole app from a freshly set up activity, moving the paused main looper by hand so
 * the start timer, navigation and image loading run. Helpers find the fragment on screen through
 * the nav host, open an item by tapping a row on the pager's second page, and identify drawables
 * by their centre pixel. The item tests rely on the bundled data: the first item has every field,
 * the second has almost none, and the third has only some.
 */
package net.calnolix.bestapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.elevation.ElevationOverlayConfig
import com.ropps.anime.battle.R
import net.calnolix.bestapp.screens.MainActivity
import net.calnolix.bestapp.screens.item.ItemFragment
import net.calnolix.bestapp.screens.main.MainFragment
import net.calnolix.bestapp.screens.start.StartFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Native graphics mode gives bitmaps real pixels, which centre and awaitImage read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    /**
     * Robolectric pauses the main looper, so posted and delayed work runs only when this shadow is
     * idled or advanced.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * JUnit builds a new test instance for each test, so each test starts from its own activity,
     * already driven to resumed by setup.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * A getter, so each read gives the destination at that moment.
     */
    private val destination get() = activity.findNavController(R.id.navHost).currentDestination!!.id
    private val purple = Color.rgb(120, 70, 170)

    /**
     * The primary navigation fragment of the nav host's child manager is the fragment currently
     * shown.
     */
    private fun shown() =
        activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Four seconds of looper time let the start screen hand over, and a later call finds the main
     * screen already shown.
     */
    private fun toMainScreen(): MainFragment {
        looper.idleFor(Duration.ofSeconds(4))
        return shown() as MainFragment
    }

    private fun openItem(position: Int): databinding.FragmentItemBinding {
        // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
        // position, so "f1" is the list on the tab selected at start.
        val list = toMainScreen().childFragmentManager.findFragmentByTag("f1")!!.view as RecyclerView
        // The row must already be laid out, or the holder lookup returns null and the !! throws.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling lets the navigation finish, so the item screen is the fragment shown.
        looper.idle()
        return (shown() as ItemFragment).binding
    }

    /**
     * Any view that is not a TextView makes the cast throw.
     */
    private fun texts(vararg views: View?) = views.map { (it as TextView).text.toString() }

    /**
     * Only a BitmapDrawable passes the cast, and the pixel is read from an ARGB_8888 copy of its
     * bitmap.
     */
    private fun centre(drawable: Drawable?) =
        (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false).run { getPixel(width / 2, height / 2) }

    /**
     * Tries up to 100 times, sleeping 20 ms and idling between tries, so an image loaded off the
     * main thread gets about two seconds to appear.
     */
    private fun awaitImage(view: ImageView): Int {
        repeat(100) {
            if (view.drawable != null) return centre(view.drawable)
            Thread.sleep(20)
            looper.idle()
        }
        throw AssertionError("no image loaded")
    }

    @Test
    fun startScreenFillsItsBarThenHandsOverToTheMainScreenForGood() {
        assertEquals(R.id.startFragment, destination)
        val progressBar = (shown() as StartFragment).binding!!.progressBar
        looper.idleFor(Duration.ofSeconds(1))
        // One second in, the bar is expected to read 10 out of 100.
        assertEquals(10, progressBar.progress)
        toMainScreen()
        // The start screen's binding, kept from before the switch, still shows the filled bar.
        assertEquals(100, progressBar.progress)
        assertEquals(R.id.mainFragment, destination)
        // Back from the main screen finishes the activity, which shows the start screen is gone
        // from the back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainScreenShowsThreeIconTabsAndMarksTheSelectedOne() {
        val tabLayout = toMainScreen().binding!!.tabLayout
        val icons = { (0..2).map { tabLayout.getTabAt(it)!!.icon!! } }
        // The pager opens on the middle tab.
        assertEquals(1, tabLayout.selectedTabPosition)
        // The centre colours tell the guide, feed and user icons apart.
        assertEquals(listOf(Color.rgb(33, 99, 210), Color.rgb(46, 160, 67), Color.rgb(230, 120, 20)), icons().map(::centre))
        // Unselected icons have alpha 100, and the selected one has 255.
        assertEquals(listOf(100, 255, 100), icons().map { it.alpha })
        tabLayout.getTabAt(2)!!.select()
        assertEquals(listOf(100, 100, 255), icons().map { it.alpha })
        // The tab mediator is expected to be attached while the main screen shows, and detached
        // once an item screen replaces it.
        assertTrue(MainFragment.mediatorAttached)
        openItem(0)
        assertFalse(MainFragment.mediatorAttached)
    }

    @Test
    fun itemScreenShowsTheTappedItemByItsRules() {
        val full = openItem(0)
        assertEquals("Sky Arena", ItemFragment.currentItem.title)
        with(full.includeTopCard) { assertEquals(listOf("Sky Arena", "by Mira Vale", "12", "3"), texts(title, subTitle, like, dislike)) }
        assertEquals("Team battles on floating islands.", full.description.text.toString())
        with(full.includeStats) {
            // The stats read in the order online, created, visits and size, each with its label.
            assertEquals(listOf("Online: 120", "Created: 2024-05-01", "Visits: 10K", "Server size: 30"), texts(statOnline, statCreated, statVisits, statSize))
        }
        assertEquals(purple, awaitImage(full.includeTopCard.image))
        // Position 1 is the second achievement, whose name and description fill the row's two
        // lines.
        val row = full.achievementsRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf("Champion", "Win fifty battles"), texts(row.findViewById(android.R.id.text1), row.findViewById(android.R.id.text2)))
        assertEquals(1, full.purchasesRecyclerView.adapter!!.itemCount)

        // Going up first, so the next item opens from the main screen.
        full.navUpBtn.performClick()
        val bare = openItem(1)
        assertEquals(listOf("One-on-one duels in pixel art.", "-", "-"), texts(bare.description, bare.includeTopCard.like, bare.includeTopCard.dislike))
        // Missing stats hide the stats title and layout, while missing achievements and purchases
        // show their empty texts instead.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(bare.statsTitle, bare.includeStats.statsLayout, bare.achievementsEmpty, bare.purchasesEmpty).map { it.visibility })
        assertNull(bare.achievementsRecyclerView.adapter)

        bare.navUpBtn.performClick()
        val partial = openItem(2)
        assertEquals("7", partial.includeTopCard.like.text.toString())
        // Stat entries missing from a partial item leave their texts empty.
        with(partial.includeStats) { assertEquals(listOf("Online: 8", "", "Visits: 300", ""), texts(statOnline, statCreated, statVisits, statSize)) }
    }

    @Test
    fun tappingTheHeartFlipsTheLikeAndItsIcon() {
        val heart = openItem(0).userLike
        // Before any tap the heart's centre is fully transparent.
        assertEquals(Color.TRANSPARENT, awaitImage(heart))
        heart.performClick()
        assertTrue(ItemFragment.currentItem.userLike)
        // Clearing the drawable makes awaitImage wait for the redrawn heart, which is expected to
        // be red.
        heart.setImageDrawable(null)
        assertEquals(Color.rgb(220, 30, 60), awaitImage(heart))
    }

    @Test
    fun playOpensTheItemsLink() {
        openItem(0).includeTopCard.play.performClick()
        // The shadow application hands back the intent that the play tap started.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://example.com/play/sky-arena"), listOf(intent.action, intent.dataString))
    }

    @Test
    fun navigatingUpReturnsToTheMainScreenAndDropsTheItemBinding() {
        openItem(0).navUpBtn.performClick()
        // Taken before idling, while the item screen is still the fragment shown.
        val item = shown()
        looper.idle()
        assertEquals(R.id.mainFragment, destination)
        // Once its view is destroyed, the item screen's binding is expected to be null.
        assertNull((item as ItemFragment).binding)
        assertTrue(MainFragment.mediatorAttached)
    }

    @Test
    fun elevationOverlayConfigReadsTheLightTheme() {
        // The light theme gives no overlay, a black overlay colour, a white surface and the
        // display's own density.
        val config = ElevationOverlayConfig(activity)
        assertFalse(config.overlayEnabled)
        assertEquals(listOf(Color.BLACK, Color.WHITE), listOf(config.overlayColor, config.surfaceColor))
        assertEquals(activity.resources.displayMetrics.density, config.displayDensity)
    }

    @Test
    @Config(qualifiers = "night")
    fun elevationOverlayConfigReadsTheNightTheme() {
        // The night qualifier switches to the dark theme, where the overlay is on, white over a
        // near-black surface.
        val config = ElevationOverlayConfig(activity)
        assertTrue(config.overlayEnabled)
        assertEquals(listOf(Color.WHITE, Color.rgb(18, 18, 18)), listOf(config.overlayColor, config.surfaceColor))
    }
}
