package com.htc.sphere.intent;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.g;
import com.google.gson.h;
import com.google.gson.i;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.m;
import com.google.gson.o;
import com.google.gson.p;
import com.google.gson.q;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Converts Android Intent, Bundle, ComponentName and Uri values to and from JSON through one
 * shared, lazily built converter.
 */
public class GsonUtils {

    private static final f_2 BUILDER = new f_2();
    private static e_2 sGson = null;

    /**
     * Synchronized so the adapters are registered on the shared builder and the converter is built
     * only once, even with concurrent first calls.
     */
    public static synchronized e_2 getGson() {
        if (null == sGson) {
            /*
             * Register custom adapters for the Android types ComponentName,
             * Intent, Uri and Bundle.
             */
            BUILDER.a(ComponentName.class, new ComponentNameAdapter());
            BUILDER.a(Intent.class, new IntentAdapter());
            BUILDER.a(Uri.class, new UriAdapter());
            BUILDER.a(Bundle.class, new BundleAdapter());
            sGson = BUILDER.a();
        }
        return sGson;
    }

    private static final class BundleAdapter implements g<Bundle>, q<Bundle>,
            j<Bundle> {
        @Override
        public Bundle createInstance(final Type type) {
            return new Bundle();
        }

        @Override
        public Bundle deserialize(final k json, final Type type,
                final i context) throws JsonParseException {
            final Bundle bundle = new Bundle();
            // Only booleans, Integer or Long numbers, strings, intent-shaped objects and string
            // arrays are restored; other values are silently dropped.
            for (final Map.Entry<String, k> entry : json.b().i()) {
                final String field = entry.getKey();
                final k element = entry.getValue();
                if (element.h()) {
                    final o primitive = element.c();
                    if (primitive.o()) {
                        bundle.putBoolean(field, primitive.i());
                    } else if (primitive.p()) {
                        final Number number = primitive.n();
                        // A number parsed from JSON text may be neither Integer nor Long, in which
                        // case its text is read as an int or long and a non-integral key is skipped.
                        if (number instanceof Integer) {
                            bundle.putInt(field, primitive.l());
                        } else if (number instanceof Long) {
                            bundle.putLong(field, primitive.m());
                        } else {
                            try {
                                final long value = Long.parseLong(number.toString());
                                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE)
                                    bundle.putInt(field, (int)value);
                                else
                                    bundle.putLong(field, value);
                            } catch (NumberFormatException nfe) {
                                nfe.getStackTrace();
                            }
                        }
                    } else if (primitive.q()) {
                        bundle.putString(field, primitive.d());
                    }
                } else if (element.g() && IntentAdapter.isIntent(element.b()))
                    bundle.putParcelable(field,
                            (Intent)context.a(element, Intent.class));
                else if (element.e()) {
                    h hArray = element.a();
                    if (hArray != null) {
                        ArrayList<String> strArray = new ArrayList<String>();
                        for (int i = 0; i < hArray.size(); i++) {
                            // Elements that cannot be read as strings are skipped one by one
                            // rather than failing the whole array.
                            try {
                                strArray.add(hArray.get(i).d());
                            } catch (ClassCastException cCex) {
                                cCex.getStackTrace();
                            }
                        }
                        // An array that yields no strings, including an empty one, leaves the key
                        // absent instead of storing an empty array.
                        if (strArray.size() > 0) {
                            String[] stringArray = new String[strArray.size()];
                            strArray.toArray(stringArray);
                            bundle.putStringArray(field, stringArray);
                        }
                    }
                }
            }
            return bundle;
        }

        @Override
        public k serialize(final Bundle bundle, final Type type,
                final p context) {
            final m json = new m();
            for (final String field : bundle.keySet()) {
                final Object value = bundle.get(field);
                // Intent is checked first so nested intents use the intent key layout, which
                // deserialize recognises through isIntent.
                if (value instanceof Intent)
                    json.a(field, context.serialize(value, Intent.class));
                else if (value instanceof String)
                    json.a(field, (String)value);
                else if (value instanceof Number)
                    json.a(field, (Number)value);
                else if (value instanceof Boolean)
                    json.a(field, (Boolean)value);
                else
                    json.a(field, context.serialize(value));
            }
            return json;
        }
    }

    private static final class ComponentNameAdapter implements
            q<ComponentName>, j<ComponentName> {
        @Override
        public ComponentName deserialize(final k element, final Type type,
                final i context) throws JsonParseException {
            // Stored as a two-element array, package name at index 0 and class name at index 1,
            // matching serialize below.
            final h array = element.a();
            final String packageName = array.get(0).d();
            final String className = array.get(1).d();
            return new ComponentName(packageName, className);
        }

        @Override
        public k serialize(final ComponentName object, final Type type,
                final p context) {
            final h array = new h();
            final o packageName = new o(object.getPackageName());
            final o className = new o(object.getClassName());
            array.a(packageName);
            array.a(className);
            return array;
        }
    }

    private static final class IntentAdapter implements g<Intent>,
            q<Intent>, j<Intent> {

        private static final String ARG_ACTION = "intent-action";
        private static final String ARG_COMPONENT = "intent-component";
        private static final String ARG_DATA = "intent-data";
        private static final String ARG_EXTRAS = "intent-extras";
        private static final String ARG_FLAG = "intent-flag";
        private static final String ARG_PACKAGE = "intent-package";
        private static final String ARG_TYPE = "intent-type";

        /**
         * Leaves out the package key, so an object with only a package is not treated as an Intent
         * inside a Bundle.
         */
        private static final boolean isIntent(final m source) {
            return source.c(ARG_ACTION) || source.c(ARG_DATA)
                    || source.c(ARG_EXTRAS) || source.c(ARG_COMPONENT)
                    || source.c(ARG_FLAG) || source.c(ARG_TYPE);
        }

        @Override
        public Intent createInstance(final Type type) {
            return new Intent();
        }

        @Override
        public Intent deserialize(final k element, final Type type,
                final i context) throws JsonParseException {
            final m source = element.b();
            final Intent intent = new Intent();
            if (source.c(ARG_FLAG)) {
                final int flag = source.b(ARG_FLAG).l();
                // A zero flag means no flags, so setting it would change nothing.
                if (0 != flag)
                    intent.setFlags(flag);
            }
            if (source.c(ARG_ACTION)) {
                final String action = source.b(ARG_ACTION).d();
                if (null != action)
                    intent.setAction(action);
            }
            final Uri data = source.c(ARG_DATA)
                    ? (Uri)context.a(source.a(ARG_DATA), Uri.class)
                    : null;
            final String mimeType = source.c(ARG_TYPE) ? source.b(ARG_TYPE).d()
                    : null;
            // setDataAndType is used when both are present because setData and setType each clear
            // the other.
            if (null != data)
                if (null != mimeType)
                    intent.setDataAndType(data, mimeType);
                else
                    intent.setData(data);
            else if (null != mimeType)
                intent.setType(mimeType);
            if (source.c(ARG_EXTRAS)) {
                final Bundle extras = (Bundle)context.a(source.a(ARG_EXTRAS),
                        Bundle.class);
                if (null != extras)
                    intent.putExtras(extras);
            }

            // Component and package come after extras, so nothing set by the extras step can
            // overwrite them.
            if (source.c(ARG_COMPONENT)) {
                final ComponentName component = (ComponentName)context.a(source
                        .a(ARG_COMPONENT), ComponentName.class);
                if (null != component)
                    intent.setComponent(component);
            }
            if (source.c(ARG_PACKAGE)) {
                String pkg = source.b(ARG_PACKAGE).d();
                // An empty package string is ignored, so the intent keeps no package restriction.
                if (!TextUtils.isEmpty(pkg))
                    intent.setPackage(pkg);
            }

            return intent;
        }

        @Override
        public k serialize(final Intent intent, final Type type,
                final p context) {
            final m json = new m();
            final String action = intent.getAction();
            final Uri data = intent.getData();
            final Bundle extras = intent.getExtras();
            final String typeAsString = intent.getType();
            final ComponentName component = intent.getComponent();
            final String pkg = intent.getPackage();
            final int flag = intent.getFlags();
            // Only non-default fields are written, which keeps the JSON small and lets deserialize
            // skip absent keys.
            if (0 != flag)
                json.a(ARG_FLAG, Integer.valueOf(flag));
            if (null != action)
                json.a(ARG_ACTION, action);
            if (null != data)
                json.a(ARG_DATA, context.serialize(data, Uri.class));
            if (null != extras)
                json.a(ARG_EXTRAS, context.serialize(extras, Bundle.class));
            if (null != component)
                json.a(ARG_COMPONENT, context.serialize(component,
                        ComponentName.class));
            if (null != typeAsString)
                json.a(ARG_TYPE, typeAsString);
            if (null != pkg)
                json.a(ARG_PACKAGE, pkg);
            return json;
        }
    }

    private static final class UriAdapter implements g<Uri>, q<Uri>,
            j<Uri> {
        @Override
        public Uri createInstance(final Type type) {
            // Uri has no public constructor, so the shared empty Uri is returned as the
            // placeholder instance.
            return Uri.EMPTY;
        }

        @Override
        public Uri deserialize(final k element, final Type type,
                final i context) throws JsonParseException {
            // The element must be a JSON string, the Uri's text form as written by serialize.
            return Uri.parse(element.d());
        }

        @Override
        public k serialize(final Uri object, final Type type,
                final p context) {
            return new o(object.toString());
        }
    }

}
