package bi

import app.embed5.BaseEmbed
import org.simpleframework.xml.Root

/**
 * An election chart of the XML article content. The app has no view for it, so it keeps the base
 * check, which reports it as empty, and the article drops it.
 */
@Root(name = "electionchart", strict = false)
class ElectionChartEmbed : BaseEmbed()
