// Stand-in for the AutoSize library (me.jessyan.autosize; no registry here serves it): an activity
// or fragment implementing it names its own design size for screen adaptation: getSizeInDp() dp
// across the screen's width (isBaseOnWidth() true) or height (false).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
