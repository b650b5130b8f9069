/*
 * Layout templates, each pairing an API name with a builder callback; nameToType maps API names
 * back to constants, and the static xxxTemplate methods turn an optional string argument into a
 * Template. DKP, DKLP, DK and AP ignore the argument and return a shared instance, DKL, P and DKK
 * parse it as an integer, and L keeps it as text.
 */
package pl.obsalix.news.backend.pojo;

import app.feed.ResultMapper;

import androidx.annotation.Keep;

import layout.DkTemplate;
import layout.TemplateDkk;
import layout.TemplateDkl;
import layout.DklpTemplate;
import layout.DkpTemplate;
import layout.TemplateL;
import layout.TemplateP;
import layout.Template;
import layout.CallbackSwitch;
import layout.ApTemplate;
import layout.TemplateTypeCompanion;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.collections.MapsKt;

import app.functions.Callback2;

@Keep
public enum TemplateType {
    /**
     * The API name, e.g. "DK-P" for DKP, not the constant name, is the nameToType key.
     */
    DKP("DK-P", new ResultMapper(23)),
    DKLP("DKL-P", new ResultMapper(24)),
    DK("DK", new ResultMapper(25)),
    DKL("DKL", new ResultMapper(26)),
    P("P", new ResultMapper(27)),
    DKK("DKK", new ResultMapper(28)),
    L("L", new ResultMapper(29)),
    AP("A-P", new CallbackSwitch(0));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiName;
    private final Callback2 builder;
    public static final TemplateTypeCompanion Companion = new TemplateTypeCompanion();
    public static final Map<String, TemplateType> nameToType;

    // Lookup of types by their API name
    static {
        TemplateType[] types = values();
        // mapCapacity(8) gives 8 + 8/3 = 10, raised to the floor of 16.
        int capacity = MapsKt.mapCapacity(types.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, TemplateType> map = new LinkedHashMap<>(initialCapacity);
        for (TemplateType type : types) {
            // Entries keep declaration order; a duplicate apiName would replace the earlier
            // constant.
            map.put(type.apiName, type);
        }
        nameToType = map;
    }

    TemplateType(final String apiName, final Callback2 builder) {
        this.apiName = apiName;
        this.builder = builder;
    }

    private static final Template _init_$lambda$0(String value) {
        // The argument is ignored; every call returns the same shared instance.
        return DkpTemplate.INSTANCE;
    }

    private static final Template _init_$lambda$1(String value) {
        return DklpTemplate.INSTANCE;
    }

    private static final Template _init_$lambda$2(String value) {
        return DkTemplate.INSTANCE;
    }

    private static final Template _init_$lambda$3(String value) {
        // Null passes through as a null Integer; otherwise the text must be a decimal int, so "3"
        // gives 3 and "3a" throws NumberFormatException. The P and DKK builders follow the same
        // rule.
        return new TemplateDkl(value != null ? Integer.valueOf(Integer.parseInt(value)) : null);
    }

    private static final Template _init_$lambda$4(String value) {
        return new TemplateP(value != null ? Integer.valueOf(Integer.parseInt(value)) : null);
    }

    private static final Template _init_$lambda$5(String value) {
        return new TemplateDkk(value != null ? Integer.valueOf(Integer.parseInt(value)) : null);
    }

    private static final Template _init_$lambda$6(String value) {
        // A null argument falls back to L's own API name, "L".
        return new TemplateL(value == null ? L.apiName : value);
    }

    private static final Template _init_$lambda$7(String value) {
        return ApTemplate.INSTANCE;
    }

    /**
     * Public entry points forward to the matching private lambda, e.g. dkkTemplate uses the DKK
     * integer rule.
     */
    public static Template dkkTemplate(String value) {
        return _init_$lambda$5(value);
    }

    public static Template apTemplate(String value) {
        return _init_$lambda$7(value);
    }

    public static Template dklpTemplate(String value) {
        return _init_$lambda$1(value);
    }

    public static Template lTemplate(String value) {
        return _init_$lambda$6(value);
    }

    public static Template dklTemplate(String value) {
        return _init_$lambda$3(value);
    }

    public static Template dkTemplate(String value) {
        return _init_$lambda$2(value);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static Template dkpTemplate(String value) {
        return _init_$lambda$0(value);
    }

    public static Template pTemplate(String value) {
        return _init_$lambda$4(value);
    }

    public final String getApiName() {
        return this.apiName;
    }

    /**
     * Returns the builder callback given to the constructor for this constant.
     */
    public final Callback2 getBuilder$backend_release() {
        return this.builder;
    }
}
