// The reader page's side of the bridge (part novel): window.Bridge answers the app's calls
// (BridgeFunction names) with a "callback" event; taps, moves and readiness go back as events
// through window.AndroidBridge.postMessage (EPubReaderWebView).
(function () {
  var app = window.AndroidBridge;
  function post(event, data) { app.postMessage(JSON.stringify({ event: event, data: data })); }
  function root() { return document.scrollingElement || document.documentElement; }
  function isLastPage() { var r = root(); return r.scrollTop + window.innerHeight >= r.scrollHeight - 1; }
  function progress() { var r = root(), max = r.scrollHeight - window.innerHeight; return max > 0 ? r.scrollTop / max : 1; }
  function move() {
    post('move', { cfi: '', bookmarkCfis: [], bookmarks: [], nbooksUri: null, progress: progress(),
      page: null, totalPages: null, isLastChapter: true, isLastPage: isLastPage() });
  }
  function applyStyle(s) {
    if (!s) return;
    var b = document.body.style;
    if (s.fontSizeScale) b.fontSize = s.fontSizeScale + 'em';
    if (s.lineHeightScale) b.lineHeight = s.lineHeightScale;
    if (s.fontFace && s.fontFace.name) b.fontFamily = s.fontFace.name;
    if (s.lineBreak) b.wordBreak = s.lineBreak === 'letter' ? 'break-all' : 'normal';
    if (s.theme) { b.background = s.theme.background; b.color = s.theme.foreground; }
    var p = s.contentPadding;
    if (p) b.padding = p.top + 'px ' + p.right + 'px ' + p.bottom + 'px ' + p.left + 'px';
  }
  function call(fn) {
    return function (arg) {
      try {
        post('callback', { callbackId: '', success: true, result: fn(arg) });
      } catch (e) {
        post('callback', { callbackId: '', success: false, error: { message: String(e), stack: String(e.stack) } });
      }
    };
  }
  function pauseAll(tag) { var media = document.getElementsByTagName(tag); for (var i = 0; i < media.length; i++) media[i].pause(); }
  window.Bridge = {
    load: call(function (p) { applyStyle(p.style); setTimeout(move, 0); }),
    setStyle: call(function (p) { applyStyle(p.style); }),
    setProgress: call(function (v) { var r = root(); r.scrollTop = v * (r.scrollHeight - window.innerHeight); }),
    setSelectionEnabled: call(function (on) { document.body.style.userSelect = on ? 'auto' : 'none'; }),
    clearSelection: call(function () { window.getSelection().removeAllRanges(); }),
    getStatus: call(function () { return { isLastPage: isLastPage() }; }),
    getScraps: call(function () { return []; }),
    pauseAllAudios: call(function () { pauseAll('audio'); }),
    pauseAllVideos: call(function () { pauseAll('video'); })
  };
  document.addEventListener('click', function (e) {
    var x = e.clientX / window.innerWidth;
    post('click', { area: x < 1 / 3 ? 'left' : (x > 2 / 3 ? 'right' : 'center') });
  });
  window.addEventListener('scroll', move);
  post('ready', {});
})();
