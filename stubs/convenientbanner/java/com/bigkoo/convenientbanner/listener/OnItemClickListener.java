// Stand-in for ConvenientBanner's OnItemClickListener: receives the clicked page's index.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
