/*
 * Hosts the navigation graph. The bottom bar is bound to the NavHostFragment's controller, and
 * back at mainFragment closes the activity. Fragments can hide or show the bar through the two
 * public methods.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityMainBinding

class MainActivity: AppCompatActivity(R.layout.activity_main) {

    private val binding by viewBinding<ActivityMainBinding>()

    /**
     * Lazy, so the lookup runs only after the layout exists. The cast requires that
     * navHostFragment holds a NavHostFragment.
     */
    private val navHost by lazy { supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment }

    private val navController by lazy { navHost.navController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.bottomNavigationView.setupWithNavController(navController)

    }

    override fun onBackPressed() {
        // At mainFragment, back closes the activity instead of popping the back stack.
        if (navController.currentDestination?.id == R.id.mainFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        navHost.onResume()
    }

    /**
     * Returns true without navigating, so the Up action does nothing here.
     */
    override fun onSupportNavigateUp() = true

    fun hideBottomBar() {
        binding.bottomNavigationView.visibility = View.GONE
    }

    fun showBottomBar() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }


}
