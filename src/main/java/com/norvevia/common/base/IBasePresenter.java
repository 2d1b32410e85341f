/*
 * Empty marker type that bounds the presenter generic of the base fragments.
 */
package com.norvevia.common.base;

public interface IBasePresenter {

}
