package app.news

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.TwoImageBinding
import app.viewbinding.TwoTextBinding

/** An entry row of NewsListAdapter: its title is binding.second. */
class ItemViewHolder(val adapter: NewsListAdapter, val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

/** The "show more" row of NewsListAdapter: its arrow is binding.second. */
class ShowMoreViewHolder(val adapter: NewsListAdapter, val binding: TwoImageBinding) : RecyclerView.ViewHolder(binding.root)

/** The "show less" row of NewsListAdapter: its arrow is binding.second. */
class ShowLessViewHolder(val adapter: NewsListAdapter, val binding: TwoImageBinding) : RecyclerView.ViewHolder(binding.root)
