// Stand-in for Youth Banner 1.4 (not served): the page animation token the app passes; the
// stand-in banner does not animate.
package com.youth.banner;

public class Transformer {

    public static Class<?> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer {
    }
}
