/*
 * Holds string constants only; the private constructor prevents any instance.
 */
package benefit;

/** Module names the benefit page tags its rows with for the exposure statistics. */
public final class ExposureFlags {

    public static final String RANK_MODULE_NAME = "benefit_rank_module";

    private ExposureFlags() {
    }
}
