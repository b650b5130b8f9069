// Stand-in for Material's shrunk R.string (library insides): the date picker's format errors.
package app.res;

public final class MaterialStrings {
    public static final int mtrl_picker_invalid_format = com.google.android.material.R.string.mtrl_picker_invalid_format;
    public static final int mtrl_picker_invalid_format_use = com.google.android.material.R.string.mtrl_picker_invalid_format_use;
    public static final int mtrl_picker_invalid_format_example = com.google.android.material.R.string.mtrl_picker_invalid_format_example;
}
