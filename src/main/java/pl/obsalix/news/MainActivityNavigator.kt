/*
 * Runs one of two navigation actions on MainActivity, chosen by the tag fixed at construction. Tag
 * 0 pops the current tab's back stack down to the home screen. It then sets "home" on two view
 * models fetched from the activity's own ViewModelStore. Any other tag pops the back stack down to
 * the weather screen.
 */
package pl.obsalix.news

import androidx.lifecycle.ViewModelProvider
import app.fragments.currentNavController
import pl.obsalix.news.HomeViewModel as MainViewModel

import pl.obsalix.news.list.ListViewModel

class MainActivityNavigator : () -> Unit {

    @JvmField
    val tag: Int
    @JvmField
    val activity: MainActivity

    constructor(activity: MainActivity, tag: Int) {
        this.tag = tag
        this.activity = activity
    }


    override fun invoke() {
        when(tag) {
            0 -> {
                xn.b_2.a.a("goToHomePage")
                // Throws NullPointerException while no tab is shown.
                val controllerImpl = activity.supportFragmentManager.currentNavController()!!
                // With inclusive false the home screen itself stays and only the entries above it
                // are popped. With saveState false the popped entries keep no saved state.
                controllerImpl.popBackStack(R.id.homeScreen, false, false)

                val mainViewModelClass = MainViewModel::class
                // A provider on the activity's store returns the instance already held under the
                // key, or creates one with the default factory and extras.
                val mainProvider = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )
                val mainName = mainViewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same form as the default key in androidx.lifecycle's
                // ViewModelProvider, so both view models set the current screen on the instances kept
                // in this store under that key.
                mainProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$mainName", mainViewModelClass.java)
                    .liveData.value = "home"

                val listViewModelClass = ListViewModel::class
                val listProvider = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )
                val listName = listViewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                listProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$listName", listViewModelClass.java)
                    .liveData.value = "home"
            }
            else -> {
                val controllerImpl = activity.supportFragmentManager.currentNavController()!!
                // If weatherScreen is not on the back stack, nothing is popped. The Boolean result
                // is ignored here and in the home branch.
                controllerImpl.popBackStack(R.id.weatherScreen, false, false)
            }
        }
    }
}
