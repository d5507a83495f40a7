package app.summary;

/** The answer of the summary-info request (app.remote.SummaryApi); the code reads none of its fields. */
public class SummaryInfo {
}
