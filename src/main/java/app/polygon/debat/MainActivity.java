/*
 * Android activity that adds nothing of its own, so Capacitor's BridgeActivity defaults apply
 * unchanged.
 */
package app.polygon.debat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
