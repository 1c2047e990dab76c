package app.util3;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.scheduler.RxScheduler;
import com.rendalor.cn.model.bean.RegionForm;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import app.callback.HttpObserver;
import io.reactivex.Observable;

/**
 * Provinces and cities for the region picker: loaded once from the server and kept for the
 * process; an instance holds the name lists of the picker and the selected positions.
 */
public class RegionLoader {
    private static RegionForm regions;

    public final List<String> provinceNames = new ArrayList<>();
    public final List<List<String>> cityNames = new ArrayList<>();
    public int provinceIndex;
    public int cityIndex;

    public RegionLoader() {
        if (regions != null) {
            buildNameLists(regions);
        }
    }

    /**
     * Loads the regions unless they are loaded already; the observer (may be null) gets them.
     */
    public static void loadRegions(LifecycleTransformer<RegionForm> lifecycle, HttpObserver<RegionForm> observer) {
        Observable<RegionForm> source = regions != null ? Observable.just(regions)
                : YogaHttp.get("user/region/list").generateObservable(RegionForm.class)
                .doOnNext(form -> regions = form);
        source.compose(RxScheduler.<RegionForm>applyGlobalSchedulers(lifecycle))
                .subscribe(observer != null ? observer : new HttpObserver<>());
    }

    public boolean hasRegionData() {
        return regions != null && !provinceNames.isEmpty();
    }

    public void buildNameLists(RegionForm form) {
        regions = form;
        provinceNames.clear();
        cityNames.clear();
        if (form == null || form.province == null) {
            return;
        }
        for (RegionForm.Province province : form.province) {
            provinceNames.add(province.pname);
            List<String> names = new ArrayList<>();
            if (province.city != null) {
                for (RegionForm.City city : province.city) {
                    names.add(city.cname);
                }
            }
            cityNames.add(names);
        }
    }

    /**
     * The province with that id, which also becomes the selected province; null if none has it.
     */
    public RegionForm.Province findProvinceById(int pid) {
        if (regions == null || regions.province == null) {
            return null;
        }
        for (int i = 0; i < regions.province.size(); i++) {
            if (regions.province.get(i).pid == pid) {
                provinceIndex = i;
                return regions.province.get(i);
            }
        }
        return null;
    }

    /**
     * The city of the province with that id, which also becomes the selected city.
     */
    public RegionForm.City findCityById(RegionForm.Province province, int cid) {
        if (province == null || province.city == null) {
            return null;
        }
        for (int i = 0; i < province.city.size(); i++) {
            if (province.city.get(i).cid == cid) {
                cityIndex = i;
                return province.city.get(i);
            }
        }
        return null;
    }

    public RegionForm.Province getProvinceAt(int index) {
        return regions == null || regions.province == null || index < 0 || index >= regions.province.size()
                ? null : regions.province.get(index);
    }

    public RegionForm.City getCityAt(RegionForm.Province province, int index) {
        return province == null || province.city == null || index < 0 || index >= province.city.size()
                ? null : province.city.get(index);
    }
}
