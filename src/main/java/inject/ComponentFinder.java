package inject;

import javax.annotation.Nonnull;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Finds a generated component on a holder object.
 */
public final class ComponentFinder {
    @Nonnull
    public static <T> T getComponent(Object componentHolder, Class<T> componentType) {
        // The holder is the component itself; the cast throws ClassCastException if its type does
        // not match.
        if (componentHolder instanceof GeneratedComponent) {
            return componentType.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            // A manager is unwrapped recursively, so managers nested inside managers also resolve.
            return getComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), componentType);
        }
        // Any other holder is a setup error; a null holder throws NullPointerException from
        // getClass here.
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        componentHolder.getClass(), GeneratedComponent.class,
                        GeneratedComponentManager.class));
    }
}
