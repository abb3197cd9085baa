// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: the SDK's parameters.
package co.hyperverge.hypersnapsdk.objects;

public final class HyperSnapParams {

    private HyperSnapParams() {
    }

    public enum Region {
        India
    }
}
