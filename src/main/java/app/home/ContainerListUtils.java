/*
 * Turns a list of container beans into the flat row list a home list displays, and keeps the raw
 * first-page JSON so the list can be rebuilt from storage. buildItems walks the containers: a
 * horizontal-style container stays one row, and any other is expanded by addCourses into title,
 * course rows and a divider. cacheJson stores the text under CACHE_KEY, and loadCachedItems reads
 * it back, parses it and feeds it to buildItems.
 */
package app.home;

import android.text.TextUtils;

import com.rendalor.h2.model.ContainerListBean;
import com.rendalor.h2.model.ContainerListBean.ContainerBean;
import com.rendalor.h2.model.ContainerListBean.ContainerCourseBean;
import com.rendalor.h2.model.ContainerListBean.ContainerDividerBean;
import com.evvavo.http.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.DataStoreHelper;

public class ContainerListUtils {
    /**
     * cacheJson and loadCachedItems both use this key, so the stored text is what loadCachedItems
     * reads back.
     */
    public final static String CACHE_KEY = "i3.e";
    /**
     * Adds the container's header bean as its own row only when it has a title; bean.bean must be
     * non-null here.
     */
    public static void addTitle(List<Object> list, ContainerBean bean) {
        if (bean.bean.hasTitle()) {
            list.add(bean.bean);
        }
    }

    public static void addCourses(List<Object> list, ContainerBean bean) {
        if (bean.isCycleTimeTable()) { //周期课表不处理
        } else {
            List<Object> tempList = new ArrayList<>();
            for (int i = 0; i < bean.content.size(); i++) {
                Object object = bean.content.get(i);
                if (object instanceof ContainerCourseBean) {
                    ContainerCourseBean courseBean = (ContainerCourseBean) object;
                    if (courseBean.isCourse()) {
                        courseBean.containerType = bean.containerType;
                        courseBean.containerId = bean.containerId;
                        if (bean.bean != null) {
                            courseBean.containerTitle = bean.bean.title;
                        }
                        // The index is the position in the original content, not among kept
                        // courses: with content [course, other, course] the rows get "1" and "3".
                        // i + 1 is summed before the string concatenation, so i = 0 gives "1".
                        courseBean.indexStr = i + 1 + "";
                        tempList.add(courseBean);
                    }
                }
            }
            // A container with no course items adds nothing, not even its title or divider.
            if (!tempList.isEmpty()) {
                addTitle(list, bean);
                list.addAll(tempList);
                list.add(new ContainerDividerBean());
            }
        }
    }
    public static List<Object> buildItems(List<ContainerBean> containerList){
        List<Object> items = new ArrayList<>();
        // Null or empty input gives an empty list, never null, so a missing container field is
        // handled here.
        if (containerList != null && !containerList.isEmpty()) {
            for (ContainerBean bean : containerList) {
                if (bean.noContainer()) {
                    continue;
                }
                if (bean.isCourseHorStyle()) {
                    List<Object> tempList = new ArrayList<>();
                    for (Object object : bean.content) {
                        if (object instanceof ContainerCourseBean) {
                            ContainerCourseBean courseBean = (ContainerCourseBean) object;
                            if (courseBean.isCourse()) {
                                tempList.add(object);
                            }
                        }
                    }
                    if (!tempList.isEmpty()) {
                        // The container's content is replaced in place by the filtered list, so
                        // the single row added next carries only course items.
                        bean.content = tempList;
                        addTitle(items, bean);
                        items.add(bean);
                        items.add(new ContainerDividerBean());
                    }

                } else {
                    addCourses(items, bean);
                }
            }
        }
        return items;
    }

    public static List<Object> loadCachedItems(){
        String json = DataStoreHelper.getInstance().getObject(CACHE_KEY, String.class);
        ContainerListBean cachedBean = GsonUtil.parseJson(json, ContainerListBean.class);
        if (cachedBean == null) {
            cachedBean = new ContainerListBean();
        }
        return buildItems(cachedBean.container);
    }

    public static void cacheJson(String json){
        if(!TextUtils.isEmpty(json)){
             DataStoreHelper.getInstance().putObject(CACHE_KEY, json);
        }
    }
}
