package pl.obsalix.news

import gf.q2_2

import pl.obsalix.news.list.ListViewModel

/**
 * Tag 0 goes to the home screen; any other tag goes to the weather screen.
 */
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
                // Throws NullPointerException if m2.h_2.j returns null.
                val controllerImpl = m2.h_2.j(activity.supportFragmentManager)!!.b
                // b() runs only when l(...) returns true.
                if (controllerImpl.l(R.id.homeScreen, false, false)) {
                    controllerImpl.b()
                }

                val mainViewModelClass = MainViewModel::class
                val mainProvider = q2_2(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )
                // qualifiedName is null for local and anonymous classes, so those are rejected
                // here.
                val mainName = mainViewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same form as the default key in androidx.lifecycle's
                // ViewModelProvider, so both view models set currentScreen on the instances kept
                // in this store under that key.
                mainProvider.g("androidx.lifecycle.ViewModelProvider.DefaultKey:$mainName", mainViewModelClass)
                    .currentScreen.h("home")

                val listViewModelClass = ListViewModel::class
                val listProvider = q2_2(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )
                val listName = listViewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                listProvider.g("androidx.lifecycle.ViewModelProvider.DefaultKey:$listName", listViewModelClass)
                    .currentScreen.h("home")
            }
            else -> {
                val controllerImpl = m2.h_2.j(activity.supportFragmentManager)!!.b
                if (controllerImpl.l(R.id.weatherScreen, false, false)) {
                    controllerImpl.b()
                }
            }
        }
    }
}
