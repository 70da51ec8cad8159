/*
 * Sets up the single activity. It inflates the layout, finds the navigation host fragment and
 * binds the bottom navigation bar to its controller. Selecting an item then navigates to the
 * destination with the same id.
 */
package com.qualadex.mospolyhelper.features.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.qualadex.mospolyhelper.databinding.ActivityMainBinding
import com.qualadex.mospolyhelper.R

/**
 * The launcher activity: a navigation host above a bottom navigation bar, one item per section.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the container holds no fragment or one that is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        NavigationUI.setupWithNavController(binding.bottomNavigation, navHost.navController)
    }
}
