/*
 * Collects element names, descriptors, annotations and optional flags into parallel lists that
 * share one index per element.
 */
package app.serial

class DescriptorBuilder(val serialName: String) {
    val elements: ArrayList<String> = ArrayList()
    val elementNames: HashSet<String> = HashSet()
    val elementDescriptors: ArrayList<TypeDescriptor> = ArrayList()
    val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()
    val elementOptionals: ArrayList<Boolean> = ArrayList()

    fun element(elementName: String, descriptor: TypeDescriptor) {
        // require throws before any list grows, so a duplicate name leaves all lists aligned and
        // unchanged.
        require(elementNames.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
        elements.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptionals.add(false)
    }
}
