/* Stand-in for the channel SDK's init result (see BzSDK): a type only. */
package com.bzsuper.sdk;

public class InitResult {
}
