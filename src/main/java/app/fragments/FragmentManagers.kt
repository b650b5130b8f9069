package app.fragments

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the tab shown now (the primary navigation fragment's); null before one is set. */
fun FragmentManager.currentNavController(): NavController? =
    (primaryNavigationFragment as? NavHostFragment)?.navController
