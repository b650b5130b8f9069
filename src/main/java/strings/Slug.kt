package strings

/** The text in lower case, each run of characters other than letters and digits made one "-". */
fun String.toSlug(): String = lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')
