// Stand-in for Banner 1.x (com.youth.banner): page click callback; position is 1-based.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
