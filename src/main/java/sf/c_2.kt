package sf

/** ObjectBox's string comparison order, under the name the shrinker gave it. */
typealias c_2 = io.objectbox.query.QueryBuilder.StringOrder
