/*
 * Feeds a RecyclerView with either a flat list of news entries or the sections of an Area,
 * depending on which constructor built the adapter. The constructor fixes variant, and every
 * override switches on it, so getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on how to cast items, listener and holders. Variants 0, 1, 2 and 4
 * treat items as a List of ANewsEntry and bind titles, colors, separators and click listeners
 * right here. Variant 3 treats items as a NewsService, turns each SectionKey of area.sections into
 * an ItemViewType, inflates a layout for that type and leaves binding to the holder. Holders
 * receive this adapter when they are built.
 */
package app.home.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.linkview.LinkViewHolder as ArrowLinkViewHolder
import app.categoryheader.CategoryHeaderViewHolder as HeaderTitleViewHolder
import app.feed2.CategoryHeaderViewHolder
import app.feed2.ItemViewHolder
import app.feed2.ItemViewType
import feed.FeedViewHolder as TypedItemViewHolder
import app.linkview.LinkViewHolder
import app.news.handlers.ViewClickDispatcher
import app.install.NewsService
import app.viewbinding.ListItemBinding
import layout.Area
import layout.TemplateL
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.pojo.StaticButtonsType
import pl.obsalix.news.list.type.home.HomeFragment
import pl.obsalix.news.view.component.ObsalixTextView
import section.SectionKey
import section.SectionType
import app.theme.ColorParser

/**
 * Exactly one constructor runs and every field is a val, so variant, items and listener stay
 * consistent with each other for the adapter's lifetime.
 */
class AreaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list this adapter serves; fixed by the constructor used.
    val variant: Int
    val context: Context
    /**
     * A (ANewsEntry) -> Unit for variants 0, 1, 2 and 4, and a HomeFragment for variant 3;
     * variants 0, 2 and 4 cast it back to the function type when binding.
     */
    val listener: Any
    /**
     * A List of ANewsEntry for every variant except 3, where it holds the NewsService; only the
     * non-3 branches cast it to List.
     */
    val items: Any
    /**
     * Supplies colors and layout for all variants and, for variant 3, the sections that become
     * rows.
     */
    val area: Area

    /**
     * Variant 1: header title rows inflated from item_header_title.
     */
    constructor(context: Context, listener: (ANewsEntry) -> Unit, items: List<ANewsEntry>, area: Area) : super() {
        variant = 1
        this.context = context
        this.listener = listener
        this.items = items
        this.area = area
    }

    // The extra parameter only tells this constructor apart from the others.
    constructor(context: Context, items: List<ANewsEntry>, area: Area, listener: (ANewsEntry) -> Unit, byteTag: Byte) : super() {
        variant = 2
        this.context = context
        this.items = items
        this.area = area
        this.listener = listener
    }

    /**
     * Variant 0: news rows inflated from item_template_view.
     */
    constructor(context: Context, items: List<ANewsEntry>, area: Area, listener: (ANewsEntry) -> Unit) : super() {
        variant = 0
        this.context = context
        this.items = items
        this.area = area
        this.listener = listener
    }

    // The extra parameter only tells this constructor apart from the others.
    constructor(context: Context, items: List<ANewsEntry>, area: Area, listener: (ANewsEntry) -> Unit, charTag: Char) : super() {
        variant = 4
        this.context = context
        this.items = items
        this.area = area
        this.listener = listener
    }

    /**
     * Variant 3: section rows; the service goes into items and the fragment into listener.
     */
    constructor(context: Context, service: NewsService, area: Area, eventListener: HomeFragment) : super() {
        variant = 3
        this.context = context
        this.items = service
        this.area = area
        this.listener = eventListener
    }

    override fun getItemCount(): Int {
        return when (this.variant) {
            // Variant 3 counts sections rather than items, because items holds a NewsService
            // there; every other variant counts the entry list.
            3 -> this.area.sections.size
            0 -> (this.items as List<*>).size
            1 -> (this.items as List<*>).size
            2 -> (this.items as List<*>).size
            else -> (this.items as List<*>).size
        }
    }

    /**
     * Only variant 3 yields more than one view type. The other variants return the default from
     * super, and onCreateViewHolder ignores it because it picks their layout from variant alone.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.variant) {
            3 -> {
                // Each section position maps to an ItemViewType ordinal, which onCreateViewHolder
                // turns back into a type through ItemViewType.map.
                val key = this.area.sections[position] as SectionKey
                val layout = this.area.layout
                when (key.ident) {
                    SectionType.HEADER -> {
                        ItemViewType.TYPE_HEADER.ordinal
                    }

                    SectionType.HEADER_LOGO -> {
                        ItemViewType.TYPE_HEADER_LOGO.ordinal
                    }

                    // TemplateL layouts get the special logo row; every other template gets the
                    // plain logo row.
                    SectionType.LOGO -> {
                        (if (layout.template is TemplateL) ItemViewType.TYPE_SPECIAL_LOGO
                        else ItemViewType.TYPE_LOGO).ordinal
                    }

                    SectionType.WIDGET -> {
                        // Only the first link decides the type: if it carries widgetData the row
                        // becomes TYPE_WIDGET, otherwise TYPE_WIDGET_LINKS. The links list must be
                        // non-empty, or indexing 0 throws.
                        val entry = key.section.links[0]
                        ItemViewType
                            .entries[if (entry.widgetData != null) ItemViewType.TYPE_WIDGET.ordinal else ItemViewType.TYPE_WIDGET_LINKS.ordinal]
                            .ordinal
                    }

                    // Under TemplateL, news sections render as a links group instead of the news
                    // part.
                    SectionType.NEWS -> {
                        (if (layout.template is TemplateL) ItemViewType.TYPE_NEWS_LINKS
                        else ItemViewType.TYPE_NEWS).ordinal
                    }

                    SectionType.STATIC -> {
                        // The layout's buttonsType alone chooses among the three static styles, so
                        // every static section in one area gets the same style.
                        when (layout.buttonsType) {
                            StaticButtonsType.BUTTONS -> {
                                ItemViewType.TYPE_STATIC_BUTTONS.ordinal
                            }

                            StaticButtonsType.LINKS -> {
                                ItemViewType.TYPE_STATIC_LINKS.ordinal
                            }

                            StaticButtonsType.FRAME_BUTTONS -> {
                                ItemViewType.TYPE_STATIC_FRAME_BUTTONS.ordinal
                            }
                        }
                    }
                }
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Layout and holder class depend on variant; only variant 3 also reads viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.variant) {

            0 -> {
                return NewsViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_template_view, parent, false)
                )
            }

            1 -> {
                val itemView = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_header_title, parent, false)
                // id tracks the child currently being looked up, so the exception below names
                // whichever required view was missing first.
                var id = R.id.title
                val title: TextView? = ViewBindings.findChildViewById(itemView, R.id.title)
                if (title != null) {
                    id = R.id.titleDivider
                    val titleDivider: ImageView? = ViewBindings.findChildViewById(itemView, R.id.titleDivider)

                    if (titleDivider != null) {
                        return HeaderTitleViewHolder(
                            this,
                            ListItemBinding(itemView as LinearLayout, title, titleDivider, 5)
                        )
                    }
                }

                // Reached when title or titleDivider is absent. For example, if title exists but
                // titleDivider does not, id has already moved to titleDivider and the message
                // names it.
                throw NullPointerException("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id)))
            }

            2 -> {
                return ArrowLinkViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_link_with_arrow_view, parent, false)
                )
            }

            3 -> {
                // viewType is an ordinal produced by getItemViewType; map converts it back, and
                // the cast fails if no type matches.
                val type = ItemViewType.map[viewType] as ItemViewType
                val inflater = LayoutInflater.from(parent.context)
                    // Header, header-logo and logo rows share one layout and differ only by the
                    // int passed to CategoryHeaderViewHolder below.
                    val rootView = when (type) {
                        ItemViewType.TYPE_HEADER -> {
                            inflater.inflate(R.layout.item_part_view_header, parent, false)
                        }
                        ItemViewType.TYPE_HEADER_LOGO -> {
                            inflater.inflate(R.layout.item_part_view_header, parent, false)
                        }
                        ItemViewType.TYPE_LOGO -> {
                            inflater.inflate(R.layout.item_part_view_header, parent, false)
                        }
                        ItemViewType.TYPE_SPECIAL_LOGO -> {
                            inflater.inflate(R.layout.item_part_view_special_logo_header, parent, false)
                        }
                        ItemViewType.TYPE_WIDGET -> {
                            inflater.inflate(R.layout.item_part_view_web_widget, parent, false)
                        }
                        ItemViewType.TYPE_WIDGET_LINKS -> {
                            inflater.inflate(R.layout.item_part_view_links_widget, parent, false)
                        }
                        ItemViewType.TYPE_NEWS -> {
                            inflater.inflate(R.layout.item_part_view_news, parent, false)
                        }
                        ItemViewType.TYPE_NEWS_LINKS -> {
                            inflater.inflate(R.layout.item_links_view_group, parent, false)
                        }
                        ItemViewType.TYPE_SLIDER -> {
                            inflater.inflate(R.layout.item_slider_view_group, parent, false)
                        }
                        ItemViewType.TYPE_STATIC_BUTTONS -> {
                            inflater.inflate(R.layout.item_part_view_static_buttons, parent, false)
                        }
                        ItemViewType.TYPE_STATIC_LINKS -> {
                            inflater.inflate(R.layout.item_part_view_static_links, parent, false)
                        }
                        ItemViewType.TYPE_STATIC_FRAME_BUTTONS -> {
                            inflater.inflate(R.layout.item_part_view_static_frame_buttons, parent, false)
                        }
                    }

                // This second when pairs each type with its holder and an int code for that
                // holder. The codes do not follow type order, so both whens must be kept in step
                // when a type is added.
                return when (type) {
                    ItemViewType.TYPE_HEADER -> {
                        CategoryHeaderViewHolder(this, rootView, 1)
                    }
                    ItemViewType.TYPE_HEADER_LOGO -> {
                        CategoryHeaderViewHolder(this, rootView, 0)
                    }
                    ItemViewType.TYPE_LOGO -> {
                        CategoryHeaderViewHolder(this, rootView, 2)
                    }
                    ItemViewType.TYPE_SPECIAL_LOGO -> {
                        TypedItemViewHolder(this, rootView, 2)
                    }
                    ItemViewType.TYPE_WIDGET -> {
                        TypedItemViewHolder(this, rootView, 8)
                    }
                    ItemViewType.TYPE_WIDGET_LINKS -> {
                        TypedItemViewHolder(this, rootView, 7)
                    }
                    ItemViewType.TYPE_NEWS -> {
                        TypedItemViewHolder(this, rootView, 0)
                    }
                    ItemViewType.TYPE_NEWS_LINKS -> {
                        TypedItemViewHolder(this, rootView, 6)
                    }
                    ItemViewType.TYPE_SLIDER -> {
                        TypedItemViewHolder(this, rootView, 1)
                    }
                    ItemViewType.TYPE_STATIC_BUTTONS -> {
                        TypedItemViewHolder(this, rootView, 4)
                    }
                    ItemViewType.TYPE_STATIC_LINKS -> {
                        TypedItemViewHolder(this, rootView, 5)
                    }
                    ItemViewType.TYPE_STATIC_FRAME_BUTTONS -> {
                        TypedItemViewHolder(this, rootView, 3)
                    }
                }
            }

            else -> {
                return LinkViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_link_view, parent, false)
                )
            }
        }
    }

    /**
     * Variants 0, 1, 2 and 4 bind entries inline; variant 3 hands the section to its holder.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.variant) {

            0 -> {
                val holder = holder as NewsViewHolder
                val entry = (this.items as List<*>)[position] as ANewsEntry
                // isLast hides the separator after the final row, so separators appear only
                // between rows.
                val isLast = position == (this.items as List<*>).size - 1
                val binding = holder.binding
                val title = binding.web as ObsalixTextView

                title.text = entry.getTitle()
                title.setOnClickListener(EntryClickListener(this.listener as (ANewsEntry) -> Unit, entry, 0))

                val adapter = holder.adapter
                val area = adapter.area
                // Area, items and context are read through the holder's adapter field rather than
                // this.
                val items = adapter.items as List<*>
                val context = adapter.context
                // The value from area.getPaddingTop(context) serves as the title's text color.
                val titleColor = area.getPaddingTop(context)

                title.setTextColor(titleColor)
                // Both separators are reset to GONE first because holders are recycled; without
                // this, a holder that showed a separator earlier would keep it.
                holder.binding.layout.visibility = View.GONE
                holder.binding.links.visibility = View.GONE

                val color = area.getPaddingEnd(context)
                // Separator style depends on list length: more than two entries use a tinted dot
                // image, exactly two use a colored bar, and zero or one show none. With three
                // entries, positions 0 and 1 show the dot and position 2 hides it.
                if (items.size > 2) {
                    var drawable: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.ic_dot_divider_header_category)
                    // getDrawable can return null; tinting is then skipped and the image is
                    // cleared.
                    drawable?.setTint(color)
                    (holder.binding.links as ImageView).setImageDrawable(drawable)
                    holder.binding.links.visibility = if (isLast) View.GONE else View.VISIBLE
                } else if (items.size == 2) {
                    holder.binding.layout.setBackgroundColor(color)
                    holder.binding.layout.visibility = if (isLast) View.GONE else View.VISIBLE
                }
            }

            1 -> {
                val holder = holder as HeaderTitleViewHolder
                val horizontalRect = (this.items as List<*>)[position] as ANewsEntry
                val isLast = position == (this.items as List<*>).size - 1
                val binding = holder.itemBinding
                val titleDivider = binding.icon as ImageView
                val headerBinding = holder.headerBinding
                val context = titleDivider.context
                val area = headerBinding.area
                val color = area.getPaddingEnd(context)

                // The divider after each title takes the getPaddingEnd color and is hidden on the
                // last entry.
                titleDivider.setColorFilter(color)
                titleDivider.visibility = if (isLast) View.GONE else View.VISIBLE

                val title = binding.content as TextView
                title.text = horizontalRect.getTitle()

                val titleContext = title.context
                val layout = area.layout
                val colors = layout.colors
                val colorFontLight = colors.colorFontHeaderLight
                val colorFontDark = colors.colorFontHeaderDark
                // The font color follows dark mode at bind time, so a theme change shows only once
                // rows are bound again.
                val titleColor = if (ColorParser.isDarkMode(titleContext)) colorFontDark
                else colorFontLight
                title.setTextColor(titleColor)
                // Clicks go through ViewClickDispatcher with the header binding, so the stored
                // listener is not called in this variant.
                title.setOnClickListener(ViewClickDispatcher(3, headerBinding, horizontalRect))
            }

            2 -> {
                val holder = holder as ArrowLinkViewHolder
                val entry = (this.items as List<*>)[position] as ANewsEntry
                val callbacks = holder.callbacks
                val area = callbacks.area
                val context = callbacks.context
                // One color from area.getPaddingStart tints both the arrow image and the title
                // text.
                val color = area.getPaddingStart(context)
                val binding = holder.binding

                (binding.layout as ImageView).setColorFilter(color)
                val linkTitle = binding.links as ObsalixTextView
                linkTitle.text = entry.getTitle()
                linkTitle.setTextColor(color)
                (binding.root as RelativeLayout).setOnClickListener(
                    EntryClickListener(
                        this.listener as (ANewsEntry) -> Unit,
                        entry,
                        1
                    )
                )
            }

            3 -> {
                val holder = (holder as ItemViewHolder)
                val key = this.area.sections[position] as SectionKey

                // All section-specific binding happens in the holder, which receives the key and
                // its position.
                holder.bind(key, position)
            }

            else -> {
                // Variant 4: the title uses the getPaddingTop color and the divider the
                // getPaddingEnd color, and the divider is hidden on the last row.
                val entry = (this.items as List<*>)[position] as ANewsEntry
                val isLast = position == (this.items as List<*>).size - 1
                val holder = holder as LinkViewHolder
                val binding = holder.binding
                val title = binding.links as ObsalixTextView

                title.text = entry.getTitle()

                val presenter = holder.callbacks
                val area = presenter.area
                val context = presenter.context
                val titleColor = area.getPaddingTop(context)

                title.setTextColor(titleColor)
                title.setOnClickListener(
                    EntryClickListener(
                        this.listener as (ANewsEntry) -> Unit,
                        entry,
                        2
                    )
                )

                val color = area.getPaddingEnd(context)
                val divider = binding.layout as ImageView

                divider.setBackgroundColor(color)
                divider.visibility = if (isLast) View.GONE else View.VISIBLE
            }
        }
    }
}
