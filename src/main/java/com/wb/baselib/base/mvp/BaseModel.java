package com.wb.baselib.base.mvp;

/** Marker for the model side of a contract. */
public interface BaseModel {
}
