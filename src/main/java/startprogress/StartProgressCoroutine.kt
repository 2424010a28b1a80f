/*
 * Advances the start screen's progress bar from 0 to 100 with waits that shrink over time, then
 * opens the main screen.
 */
package startprogress

import androidx.navigation.fragment.findNavController
import com.ropps.anime.battle.R
import kotlinx.coroutines.delay
import net.calnolix.bestapp.screens.start.StartFragment
import kotlin.math.exp

internal suspend fun startProgressCoroutine(timeConstant: Long, totalDelay: Long, fragment: StartFragment) {
    for (progress in 0..100) {
        // timeConstant is reduced to whole seconds before dividing
        val frac = 1 - exp(progress * -1f / (timeConstant / 1_000))
        // For example, with timeConstant 10_000 and progress 50, frac is about 0.993, so the wait
        // is under 1% of totalDelay.
        val delayTimeMillis =
            if (progress < 30) totalDelay / 10L else totalDelay - (totalDelay * frac).toLong()
        if (delayTimeMillis > 0L) delay(delayTimeMillis)
        val progressBar = fragment.binding!!.progressBar
        progressBar.progress = progressBar.progress + 1
    }

    // The current entry is popped before the main screen is opened.
    fragment.findNavController().popBackStack()
    fragment.findNavController().navigate(R.id.mainFragment)
}
