/* Stand-in for the channel SDK's pay result (see BzSDK): a type only. */
package com.bzsuper.sdk;

public class PayResult {
}
