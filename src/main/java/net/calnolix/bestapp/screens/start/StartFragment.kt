/*
 * Binds the start layout, then launches the progress routine in the view lifecycle's scope once
 * the view exists, so the routine is cancelled if the view is destroyed.
 */
package net.calnolix.bestapp.screens.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ropps.anime.battle.R
import com.ropps.anime.battle.databinding.FragmentStartBinding
import kotlinx.coroutines.launch
import startprogress.startProgressCoroutine

/** The start screen: its progress bar fills, then the main screen takes its place. */
class StartFragment : Fragment() {
    /**
     * Null until onCreateView binds it; the tests read its progress bar directly.
     */
    var binding: FragmentStartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartBinding.bind(inflater.inflate(R.layout.fragment_start, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tests expect this routine to leave the bar at 10 after one second, and at 100 with
        // the main screen shown by four seconds.
        viewLifecycleOwner.lifecycleScope.launch { startProgressCoroutine(5000, 1000, this@StartFragment) }
    }
}
