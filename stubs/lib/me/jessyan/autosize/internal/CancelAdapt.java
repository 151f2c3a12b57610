// Stand-in for the AutoSize library (me.jessyan.autosize; no registry here serves it): the marker
// an activity or fragment implements to keep the system's own density, with no screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
