/*
 * Declares three report modes, with ordinals 0 to 2 in the order listed.
 */
package report;

public enum ReportMode {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE;
}
