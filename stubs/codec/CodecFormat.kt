// Stand-in for kotlinx-serialization's serializers module type as the decompiled Json names it;
// reached only from InAppUpdateHelper's json field.
package codec

interface CodecFormat
