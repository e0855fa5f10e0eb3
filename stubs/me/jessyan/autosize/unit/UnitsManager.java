// Stand-in for AndroidAutoSize's units manager (no registry here serves it): it keeps the units
// setting that App makes.
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportSP = true;

    public void setSupportSP(boolean supportSP) {
        // Stored but never read here, unlike AndroidAutoSize, which uses it to decide whether sp
        // sizes are adapted.
        this.supportSP = supportSP;
    }
}
