// Stand-in for the NPCI UPI common library (org.npci.upi.security.services), which no public
// registry serves: the callback of CLServices.initService.
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices services);

    void serviceDisconnected();
}
