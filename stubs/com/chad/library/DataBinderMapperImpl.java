// Stand-in for the data-binding mapper of a library that is not served (com.chad.library): none
// of its layouts is in this app, so it binds nothing.
package com.chad.library;

public class DataBinderMapperImpl extends cn.bingoogolapple.refreshlayout.DataBinderMapperImpl {}
