package app.injection;

public final class Metrics extends GeneratedMessage<Metrics, Metrics.Builder> implements MessageMarker {
    private static volatile Parser<Metrics> PARSER;
    private static final Metrics DEFAULT_INSTANCE = new Metrics();
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private long startTime;
    private long endTime;
    private long cpuTime;
    private long wallTime;
    private long userTime;
    private long systemTime;
    private long blockedTime;
    private long sleepTime;
    private long idleTime;
    private long busyTime;
    private long minLatency;
    private long maxLatency;
    private long p50Latency;
    private long zzge;
    private long p99Latency;
    private long meanLatency;
    private long totalBytes;
    private long sentBytes;
    private long receivedBytes;
    private long droppedCount;
    private long retryCount;
    private long timeoutCount;
    private long cacheHits;
    private Labels labels;
    private Sample primarySample;
    private Timings timings;
    private int threadCount;
    private int processCount;
    private int coreCount;
    private Attributes zzhy;
    private long zzid;
    private boolean zzig;
    private long lastSeenTime;
    private ProcessInfo processInfo;
    private String name = "";
    private String zzeg = "";
    private String category = "";
    private String region = "";
    private String version = "";
    private String buildId = "";
    private String deviceId = "";
    private long cacheMisses = -1L;
    private long queueDepth = -1L;
    private long ioWait = -1L;
    private long swapUsed = -1L;
    private long diskFree = -1L;
    private long diskTotal = -1L;
    private long loadAverage = -1L;
    private long uptime = -1L;
    private String userAgent = "";
    private String sdkVersion = "";
    private long startupTime = -1L;
    private int zzha = 1000;
    private int screenHeight = 1000;
    private long cpuCycles = -1L;
    private long gpuTime = -1L;
    private long zzhe = -1L;
    private long memoryLimit = -1L;
    private long memoryUsed = -1L;
    private int paintCount = 1000;
    private ProtoList<Sample> samples = (ProtoList<Sample>) (ProtoList) ArrayProtoList.EMPTY;
    private long minorFaults = -1L;
    private long pageFaults = -1L;
    private long majorFaults = -1L;
    private long zzho = -1L;
    private long virtualBytes = -1L;
    private long voluntarySwitches = -1L;
    private long involuntarySwitches = -1L;
    private long threadStarts = -1L;
    private String fingerprint = "";
    private long threadExits = -1L;
    private long frameCount = -1L;
    private int zzia = 1000;
    private int screenDensity = 1000;
    private String zzic = "";
    private String zzie = "";
    private int zzif = 2;
    private String sessionId = "";

    static {
        registerDefaultInstance(Metrics.class, DEFAULT_INSTANCE);
    }

    public static Metrics parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        GeneratedMessage message = parsePartialFrom(DEFAULT_INSTANCE, bytes, bytes.length, extensionRegistryLite);
        checkMessageInitialized(message);
        return (Metrics) message;
    }

    public static void clearSamples(Metrics metrics) {
        metrics.samples = (ProtoList<Sample>) (ProtoList) ArrayProtoList.EMPTY;
    }

    public static void setScreenWidth(Metrics metrics, int screenWidth) {
        metrics.zzha = IntEnum.getNumber(screenWidth);
        metrics.bitField1 |= 0x400;
    }

    public static void setStartTime(Metrics metrics, long startTime) {
        metrics.bitField0 |= 4;
        metrics.startTime = startTime;
    }

    public static void setName(Metrics metrics, String name) {
        name.getClass();
        metrics.bitField0 |= 1;
        metrics.name = name;
    }

    public static void setPrimarySample(Metrics metrics, Sample sample) {
        metrics.primarySample = sample;
        metrics.bitField1 |= 0x40000;
    }

    public static void setTimings(Metrics metrics, Timings timings) {
        metrics.timings = timings;
        metrics.bitField1 |= 0x80000;
    }

    public static void setSampled(Metrics metrics, boolean sampled) {
        metrics.bitField2 |= 0x200;
        metrics.zzig = sampled;
    }

    public static void setSampleType(Metrics metrics) {
        metrics.zzif = MetricEnums.Mode.getNumber(6);
        metrics.bitField2 |= 0x100;
    }

    public static void setPeakMemory(Metrics metrics, long peakMemory) {
        metrics.bitField1 |= 0x4000;
        metrics.zzhe = peakMemory;
    }

    public static void setPageFaults(Metrics metrics, long pageFaults) {
        metrics.bitField1 |= 0x200000;
        metrics.pageFaults = pageFaults;
    }

    public static void setMajorFaults(Metrics metrics, long majorFaults) {
        metrics.bitField1 |= 0x400000;
        metrics.majorFaults = majorFaults;
    }

    public static void setRssBytes(Metrics metrics, long rssBytes) {
        metrics.bitField1 |= 0x800000;
        metrics.zzho = rssBytes;
    }

    public static void setInvoluntarySwitches(Metrics metrics, long involuntarySwitches) {
        metrics.bitField1 |= 0x4000000;
        metrics.involuntarySwitches = involuntarySwitches;
    }

    public static void setThreadStarts(Metrics metrics, long threadStarts) {
        metrics.bitField1 |= 0x8000000;
        metrics.threadStarts = threadStarts;
    }

    public static void setLastSeenTime(Metrics metrics, long lastSeenTime) {
        metrics.bitField2 |= 0x800;
        metrics.lastSeenTime = lastSeenTime;
    }

    public static void setScreenHeight(Metrics metrics, int screenHeight) {
        metrics.screenHeight = IntEnum.getNumber(screenHeight);
        metrics.bitField1 |= 0x800;
    }

    public static void setCpuTime(Metrics metrics, long cpuTime) {
        metrics.bitField0 |= 0x10;
        metrics.cpuTime = cpuTime;
    }

    public static void setEngine(Metrics metrics, String engine) {
        engine.getClass();
        metrics.bitField0 |= 2;
        metrics.zzeg = engine;
    }

    public static void addSamples(Metrics metrics, Sample sample) {
        ProtoList<Sample> mutableProtoList = metrics.samples;
        boolean isModifiable = mutableProtoList.isModifiable();
        if (!isModifiable) {
            metrics.samples = mutableCopy(mutableProtoList);
        }
        metrics.samples.add(sample);
    }

    public static void setPaintCount(Metrics metrics, int paintCount) {
        metrics.paintCount = IntEnum.getNumber(paintCount);
        metrics.bitField1 |= 0x20000;
    }

    public static void setWallTime(Metrics metrics, long wallTime) {
        metrics.bitField0 |= 0x20;
        metrics.wallTime = wallTime;
    }

    public static void setRegion(Metrics metrics, String region) {
        region.getClass();
        metrics.bitField0 |= 0x400000;
        metrics.region = region;
    }

    public static void setScreenScale(Metrics metrics, int screenScale) {
        metrics.zzia = IntEnum.getNumber(screenScale);
        metrics.bitField2 |= 8;
    }

    public static void setIdleTime(Metrics metrics, long idleTime) {
        metrics.bitField0 |= 0x400;
        metrics.idleTime = idleTime;
    }

    public static void setBuildId(Metrics metrics, String buildId) {
        buildId.getClass();
        metrics.bitField0 |= 0x1000000;
        metrics.buildId = buildId;
    }

    public static void setScreenDensity(Metrics metrics, int screenDensity) {
        metrics.screenDensity = IntEnum.getNumber(screenDensity);
        metrics.bitField2 |= 0x10;
    }

    public static void setBusyTime(Metrics metrics, long busyTime) {
        metrics.bitField0 |= 0x800;
        metrics.busyTime = busyTime;
    }

    public static void setDeviceId(Metrics metrics, String deviceId) {
        deviceId.getClass();
        metrics.bitField0 |= 0x10000000;
        metrics.deviceId = deviceId;
    }

    public static void setMinLatency(Metrics metrics, long minLatency) {
        metrics.bitField0 |= 0x2000;
        metrics.minLatency = minLatency;
    }

    public static void setUserAgent(Metrics metrics, String userAgent) {
        userAgent.getClass();
        metrics.bitField1 |= 0x80;
        metrics.userAgent = userAgent;
    }

    public static void setMaxLatency(Metrics metrics, long maxLatency) {
        metrics.bitField0 |= 0x4000;
        metrics.maxLatency = maxLatency;
    }

    public static void setSdkVersion(Metrics metrics, String sdkVersion) {
        sdkVersion.getClass();
        metrics.bitField1 |= 0x100;
        metrics.sdkVersion = sdkVersion;
    }

    public static void setP50Latency(Metrics metrics, long p50Latency) {
        metrics.bitField0 |= 0x8000;
        metrics.p50Latency = p50Latency;
    }

    public static void setFingerprint(Metrics metrics, String fingerprint) {
        fingerprint.getClass();
        metrics.bitField1 |= 0x10000000;
        metrics.fingerprint = fingerprint;
    }

    public static void setP95Latency(Metrics metrics, long p95Latency) {
        metrics.bitField0 |= 0x10000;
        metrics.zzge = p95Latency;
    }

    public static void setMode(Metrics metrics, String mode) {
        mode.getClass();
        metrics.bitField2 |= 0x80;
        metrics.zzie = mode;
    }

    public static void setTotalBytes(Metrics metrics, long totalBytes) {
        metrics.bitField0 |= 0x80000;
        metrics.totalBytes = totalBytes;
    }

    public static void setSentBytes(Metrics metrics, long sentBytes) {
        metrics.bitField0 |= 0x100000;
        metrics.sentBytes = sentBytes;
    }

    public static void setReceivedBytes(Metrics metrics, long receivedBytes) {
        metrics.bitField0 |= 0x200000;
        metrics.receivedBytes = receivedBytes;
    }

    public static void setDroppedCount(Metrics metrics, long droppedCount) {
        metrics.bitField0 |= 0x2000000;
        metrics.droppedCount = droppedCount;
    }

    public static void setRetryCount(Metrics metrics, long retryCount) {
        metrics.bitField0 |= 0x4000000;
        metrics.retryCount = retryCount;
    }

    public static void setTimeoutCount(Metrics metrics, long timeoutCount) {
        metrics.bitField0 |= 0x8000000;
        metrics.timeoutCount = timeoutCount;
    }

    public static void setCacheHits(Metrics metrics, long cacheHits) {
        metrics.bitField0 |= 0x20000000;
        metrics.cacheHits = cacheHits;
    }

    public static void setCacheMisses(Metrics metrics, long cacheMisses) {
        metrics.bitField0 |= 0x40000000;
        metrics.cacheMisses = cacheMisses;
    }

    public static void setQueueDepth(Metrics metrics, long queueDepth) {
        metrics.bitField0 |= 0x80000000;
        metrics.queueDepth = queueDepth;
    }

    public static void setIoWait(Metrics metrics, long ioWait) {
        metrics.bitField1 |= 2;
        metrics.ioWait = ioWait;
    }

    public static void setSwapUsed(Metrics metrics, long swapUsed) {
        metrics.bitField1 |= 4;
        metrics.swapUsed = swapUsed;
    }

    public static void setDiskFree(Metrics metrics, long diskFree) {
        metrics.bitField1 |= 8;
        metrics.diskFree = diskFree;
    }

    public static void setDiskTotal(Metrics metrics, long diskTotal) {
        metrics.bitField1 |= 0x10;
        metrics.diskTotal = diskTotal;
    }

    public static void setLoadAverage(Metrics metrics, long loadAverage) {
        metrics.bitField1 |= 0x20;
        metrics.loadAverage = loadAverage;
    }

    public static void setUptime(Metrics metrics, long uptime) {
        metrics.bitField1 |= 0x40;
        metrics.uptime = uptime;
    }

    public static void setCpuCycles(Metrics metrics, long cpuCycles) {
        metrics.bitField1 |= 0x1000;
        metrics.cpuCycles = cpuCycles;
    }

    public static void setGpuTime(Metrics metrics, long gpuTime) {
        metrics.bitField1 |= 0x2000;
        metrics.gpuTime = gpuTime;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke,
                                      Object arg0) {
        switch (DispatchTable.KINDS[methodToInvoke - 1]) {
            case 1:
                return new Metrics();
            case 2:
                return new Builder();
            case 3: {
                Object[] objects = new Object[91];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "zzeg";
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = "";
                objects[14] = "";
                objects[15] = "";
                objects[16] = "";
                objects[17] = "";
                objects[18] = "";
                objects[19] = "zzge";
                objects[20] = "";
                objects[21] = "";
                objects[22] = "";
                objects[23] = "zzid";
                objects[24] = "";
                objects[25] = "";
                objects[26] = "zzie";
                objects[27] = "";
                objects[28] = "zzif";
                objects[29] = ModeVerifier.INSTANCE;
                objects[30] = "";
                objects[31] = "zzig";
                objects[32] = "";
                objects[33] = "";
                objects[34] = "";
                objects[35] = "";
                objects[36] = "";
                objects[37] = "";
                objects[38] = "";
                objects[39] = "";
                objects[40] = "";
                objects[41] = "";
                objects[42] = "";
                objects[43] = "";
                objects[44] = "";
                objects[45] = "";
                objects[46] = "";
                objects[47] = Sample.class;
                objects[48] = "";
                objects[49] = "";
                objects[50] = "";
                objects[51] = "";
                objects[52] = "zzha";
                IntEnumVerifier verifier = IntEnumVerifier.INSTANCE;
                objects[53] = verifier;
                objects[54] = "";
                objects[55] = verifier;
                objects[56] = "";
                objects[57] = "";
                objects[58] = "";
                objects[59] = "zzhe";
                objects[60] = "";
                objects[61] = "";
                objects[62] = "";
                objects[63] = verifier;
                objects[64] = "";
                objects[65] = "";
                objects[66] = "";
                objects[67] = "";
                objects[68] = "zzho";
                objects[69] = "";
                objects[70] = "";
                objects[71] = "";
                objects[72] = "";
                objects[73] = StateVerifier.INSTANCE;
                objects[74] = "";
                objects[75] = SourceVerifier.INSTANCE;
                objects[76] = "";
                objects[77] = "";
                objects[78] = OriginVerifier.INSTANCE;
                objects[79] = "zzhy";
                objects[80] = "";
                objects[81] = "";
                objects[82] = "";
                objects[83] = "zzia";
                objects[84] = verifier;
                objects[85] = "";
                objects[86] = "";
                objects[87] = "";
                objects[88] = verifier;
                objects[89] = "zzic";
                objects[90] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<Metrics> parser = PARSER;
                if (parser == null) {
                    synchronized (Metrics.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Metrics defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getRegion() {
        return region;
    }

    public final boolean hasRegion() {
        return (bitField0 & 4194304) != 0;
    }

    public final String getMode() {
        return zzie;
    }

    public final int getSampleType() {
        int y = zzif;
        y = androidx.fragment.app.u62c_2.ד(y);
        // Falls back to 3 when the lookup yields 0.
        if (y == 0) {
            return 3;
        }
        return y;
    }

    public final boolean isSampled() {
        return zzig;
    }

    public final boolean hasProcessInfo() {
        return (bitField2 & 4096) != 0;
    }

    public final ProcessInfo getProcessInfo() {
        ProcessInfo processInfo = this.processInfo;
        if (processInfo == null) {
            ProcessInfo processInfo2 = ProcessInfo.getDefaultInstance();
            return processInfo2;
        }
        return processInfo;
    }

    public static final class Builder extends BuilderBase<Metrics, Builder> {
        public Builder() {
            super(Metrics.getDefaultInstance());
        }

        public final Builder setScreenWidth(int i) {
            if (running) {
                copyOnWrite();
                running = false;
            }
            Metrics.setScreenWidth(instance, i);
            return this;
        }

        public final Builder setMode(String str) {
            if (running) {
                copyOnWrite();
                running = false;
            }
            Metrics.setMode(instance, str);
            return this;
        }

        public final Builder setTotalBytes(long j) {
            if (running) {
                copyOnWrite();
                running = false;
            }
            Metrics.setTotalBytes(instance, j);
            return this;
        }

        public final Builder setEngine(String str) {
            if (running) {
                copyOnWrite();
                running = false;
            }
            Metrics.setEngine(instance, str);
            return this;
        }
    }

    public static final class Timings extends GeneratedMessage<Timings, Timings.Builder> implements MessageMarker {
        private static volatile Parser<Timings> PARSER;
        private static final Timings DEFAULT_INSTANCE = new Timings();
        private int bitField0;
        private long startTime = -1L;
        private long endTime = -1L;
        private long measureTime = -1L;
        private long layoutTime = -1L;
        private long drawTime = -1L;
        private long syncTime = -1L;

        static {
            registerDefaultInstance(Timings.class, DEFAULT_INSTANCE);
        }

        public static void setMeasureTime(Timings timings, long j) {
            timings.bitField0 |= 4;
            timings.measureTime = j;
        }

        public static void setLayoutTime(Timings timings, long j) {
            timings.bitField0 |= 8;
            timings.layoutTime = j;
        }

        public static void setDrawTime(Timings timings, long j) {
            timings.bitField0 |= 16;
            timings.drawTime = j;
        }

        public static void setSyncTime(Timings timings, long j) {
            timings.bitField0 |= 32;
            timings.syncTime = j;
        }

        @Override
        public final Object dynamicMethod(int methodToInvoke,
                                          Object arg0) {
            switch (DispatchTable.KINDS[methodToInvoke - 1]) {
                case 1:
                    return new Timings();
                case 2:
                    return new Builder();
                case 3: {
                    Object[] objects = new Object[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                    };
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    Parser<Timings> parser = PARSER;
                    if (parser == null) {
                        synchronized (Timings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Timings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends BuilderBase<Timings, Builder> {
            public Builder() {
                super(Timings.getDefaultInstance());
            }
        }
    }

    public static final class Sample extends GeneratedMessage<Sample, Sample.Builder> implements MessageMarker {
        private static volatile Parser<Sample> PARSER;
        private static final Sample DEFAULT_INSTANCE = new Sample();
        private int bitField0;
        private long retryCount;
        private long redirectCount;
        private long startTime = -1L;
        private long endTime = -1L;
        private long firstByteTime = -1L;
        private long lastByteTime = -1L;
        private long requestSize = -1L;
        private long zzke = -1L;
        private int sizeUnit = 1000;
        private long connectTime = -1L;
        private long dnsTime = -1L;
        private long tlsTime = -1L;
        private int timeUnit = 1000;
        private long sendTime = -1L;
        private long waitTime = -1L;
        private long receiveTime = -1L;
        private long queueTime = -1L;
        private long responseSize = -1L;
        private long headerSize = -1L;
        private long bodySize = -1L;
        private long cacheAge = -1L;

        static {
            registerDefaultInstance(Sample.class, DEFAULT_INSTANCE);
        }

        public static void setSizeUnit(Sample sample, int i) {
            sample.sizeUnit = IntEnum.getNumber(i);
            sample.bitField0 |= 64;
        }

        public static void setStartTime(Sample sample, long j) {
            sample.bitField0 |= 1;
            sample.startTime = j;
        }

        public static void setTimeUnit(Sample sample, int i) {
            sample.timeUnit = IntEnum.getNumber(i);
            sample.bitField0 |= 1024;
        }

        public static void setEndTime(Sample sample, long j) {
            sample.bitField0 |= 2;
            sample.endTime = j;
        }

        public static void setFirstByteTime(Sample sample, long j) {
            sample.bitField0 |= 4;
            sample.firstByteTime = j;
        }

        public static void setLastByteTime(Sample sample, long j) {
            sample.bitField0 |= 8;
            sample.lastByteTime = j;
        }

        public static void clearLastByteTime(Sample sample) {
            sample.bitField0 &= ~8;
            sample.lastByteTime = -1L;
        }

        public static void setRequestSize(Sample sample, long j) {
            sample.bitField0 |= 16;
            sample.requestSize = j;
        }

        public static void setTransferTime(Sample sample, long j) {
            sample.bitField0 |= 32;
            sample.zzke = j;
        }

        public static void setConnectTime(Sample sample, long j) {
            sample.bitField0 |= 128;
            sample.connectTime = j;
        }

        public static void setDnsTime(Sample sample, long j) {
            sample.bitField0 |= 256;
            sample.dnsTime = j;
        }

        public static void setTlsTime(Sample sample, long j) {
            sample.bitField0 |= 512;
            sample.tlsTime = j;
        }

        public static void setSendTime(Sample sample, long j) {
            sample.bitField0 |= 2048;
            sample.sendTime = j;
        }

        public static void setWaitTime(Sample sample, long j) {
            sample.bitField0 |= 4096;
            sample.waitTime = j;
        }

        public static void setReceiveTime(Sample sample, long j) {
            sample.bitField0 |= 8192;
            sample.receiveTime = j;
        }

        public static void setQueueTime(Sample sample, long j) {
            sample.bitField0 |= 16384;
            sample.queueTime = j;
        }

        public static void setRetryCount(Sample sample, long j) {
            sample.bitField0 |= 32768;
            sample.retryCount = j;
        }

        public static void setRedirectCount(Sample sample, long j) {
            sample.bitField0 |= 65536;
            sample.redirectCount = j;
        }

        public static void setResponseSize(Sample sample, long j) {
            sample.bitField0 |= 131072;
            sample.responseSize = j;
        }

        public static void setHeaderSize(Sample sample, long j) {
            sample.bitField0 |= 262144;
            sample.headerSize = j;
        }

        @Override
        public final Object dynamicMethod(int methodToInvoke,
                                          Object arg0) {
            switch (DispatchTable.KINDS[methodToInvoke - 1]) {
                case 1:
                    return new Sample();
                case 2:
                    return new Builder();
                case 3: {
                    Object[] objects = new Object[24];
                    objects[0] = "";
                    objects[1] = "";
                    objects[2] = "";
                    objects[3] = "";
                    objects[4] = "";
                    objects[5] = "";
                    objects[6] = "zzke";
                    objects[7] = "";
                    IntEnumVerifier verifier = (IntEnumVerifier) (objects[8] = IntEnumVerifier.INSTANCE);
                    objects[9] = "";
                    objects[10] = "";
                    objects[11] = "";
                    objects[12] = "";
                    objects[13] = verifier;
                    objects[14] = "";
                    objects[15] = "";
                    objects[16] = "";
                    objects[17] = "";
                    objects[18] = "";
                    objects[19] = "";
                    objects[20] = "";
                    objects[21] = "";
                    objects[22] = "";
                    objects[23] = "";
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    Parser<Sample> parser = PARSER;
                    if (parser == null) {
                        synchronized (Sample.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultParser<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Sample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends BuilderBase<Sample, Builder> {
            public Builder() {
                super(Sample.getDefaultInstance());
            }
        }
    }
}
