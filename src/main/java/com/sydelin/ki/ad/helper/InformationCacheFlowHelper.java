package com.sydelin.ki.ad.helper;

// Nothing in the app uses it: only an unused field of MainActivity names this type.
public class InformationCacheFlowHelper {
}
