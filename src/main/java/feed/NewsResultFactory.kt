package feed

import java.util.concurrent.Callable

/** The result of a load once its steps are done, by kind: 3 the completed article itself. */
class NewsResultFactory(private val news: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = news
}
