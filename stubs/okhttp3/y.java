// Stand-in for the outside library's request client, which AppSettings.resetLimits takes and never reads.
package okhttp3;

public class y {
}
