package pl.obsalix.news.list.type.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.install.NewsService
import layout.Area
import pl.obsalix.news.list.type.home.area.partViewGroup.PartViewGroup
import pl.obsalix.news.list.type.home.moreareas.MoreAreasView

/**
 * The rows of the home page: each switched-on area of the main page (AREA, a PartViewGroup), then
 * the "more areas" button (MORE_AREAS).
 */
class HomeAdapter(private val service: NewsService, private val eventListener: HomeFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val areas: List<Area> = service.memoryDb.autoRefreshAreas

    override fun getItemCount() = areas.size + 1

    override fun getItemViewType(position: Int) =
        (if (position < areas.size) HomeAreaType.AREA else HomeAreaType.MORE_AREAS).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == HomeAreaType.AREA.ordinal) {
            PartViewGroup(parent.context, null)
        } else {
            MoreAreasView(parent.context, null).apply { setListener(eventListener) }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return HomeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is PartViewGroup) {
            view.service = service
            view.eventListener = eventListener
            view.area = areas[position]
            // A recycled row is bound before it is attached again: it shows its new area at once.
            view.refreshContent()
        }
    }
}
