package androidx.databinding;

/** The app's entry into data binding: DataBindingUtil asks this mapper for the app's bindings. */
public class DataBinderMapperImpl extends com.naver.linewebtoon.DataBinderMapperImpl {
}
