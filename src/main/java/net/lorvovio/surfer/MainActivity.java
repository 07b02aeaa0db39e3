/*
 * Main activity of the app, taking all its behavior from Capacitor's BridgeActivity and adding no
 * code of its own.
 */
package net.lorvovio.surfer;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
