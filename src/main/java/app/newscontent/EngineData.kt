package app.newscontent

import ads.tracking.AnalyticsEvent
import app.scroll.NewsContentViewConfig

/**
 * What an article engine builds its rows from: the content view's config (the news, its service
 * and listener) and the analytics event its scrolling reports.
 */
class EngineData(val config: NewsContentViewConfig, val scrollEvent: AnalyticsEvent)
