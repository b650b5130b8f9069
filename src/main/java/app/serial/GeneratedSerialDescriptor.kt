/*
 * Copies a DescriptorBuilder's lists into arrays so elements can be read by position, with a map
 * from name back to index. Equality compares serial name, type parameter descriptors, element
 * count, and each element descriptor's serial name and kind. The hash covers only serial name and
 * type parameters, so equal descriptors hash alike, and it is computed once on first use.
 */
package app.serial

import th.j_2
import th.n0_2
import u4.g_2

/**
 * elementsCount is taken as passed, not from the builder, and equals indexes the arrays up to it,
 * so it must not exceed the builder's element count.
 */
class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: g_2,
    override val elementsCount: Int,
    typeParameters: List<TypeDescriptor>,
    builder: DescriptorBuilder
) : TypeDescriptor, j_2 {

    private val _elementNames: HashSet<String> = builder.elements.toHashSet()
    override fun b(): Set<String> = _elementNames
    private val elementNameArray: Array<String> = builder.elements.toTypedArray()
    private val elementDescriptorArray: Array<TypeDescriptor> = n0_2.c(builder.elementDescriptors)
    private val elementAnnotationArray: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    // Computed from the builder but not read by this descriptor.
    private val elementOptionalArray: BooleanArray = builder.elementOptionals.toBooleanArray()

    /**
     * For a repeated name, toMap keeps the last index.
     */
    private val nameToIndex: Map<String, Int> = elementNameArray.withIndex().map { it.value to it.index }.toMap()

    // Unknown names map to -3.
    override fun getIndex(name: String): Int = nameToIndex[name] ?: -3
    private val typeParameterDescriptors: Array<TypeDescriptor> = n0_2.c(typeParameters)

    override fun getName(index: Int): String = elementNameArray[index]
    /**
     * Type-level annotations are always empty, whatever the builder holds.
     */
    override val annotations get() = emptyList<Annotation>()
    override fun getAnnotationsAt(index: Int): List<Annotation> = elementAnnotationArray[index]
    override fun getParameter(index: Int): TypeDescriptor = elementDescriptorArray[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (this.serialName != other.serialName) return false
        if (!compareTypeParameters(other)) return false
        if (this.elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            // Element names and annotations are not compared, so descriptors that differ only in
            // those are equal.
            if (getParameter(i).serialName != other.getParameter(i).serialName) return false
            if (getParameter(i).kind != other.getParameter(i).kind) return false
        }
        return true
    }
    private fun compareTypeParameters(other: GeneratedSerialDescriptor): Boolean {
        return typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)
    }

    override fun hashCode(): Int = hashCodeLazy

    private val hashCodeLazy: Int by lazy {
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        result
    }

    override fun toString(): String {
        return n0_2.g(this)
    }
}
