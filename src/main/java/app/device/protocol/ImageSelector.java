/*
 * Chooses which firmware images in a loaded package go to a device, and fills an ImageResult with
 * three lists: every parsed image, the images picked for upgrade, and the stream entries behind
 * them. selectImages is the entry point. It branches on request.icType, then on sectionStep,
 * dualBank and productType, and either runs an inline branch or calls one of the public select
 * methods. Each strategy calls createResult, then walks result.streams or, when that is null,
 * falls back to a single loaded file. It applies the free-bank, version and section-size checks
 * the request enables and releases the stream set once a walk finishes. On a 4096 result,
 * selectImages then runs a final bank check that can replace the code for chip ids 5, 9 and 12.
 */
package app.device.protocol;

import android.util.SparseIntArray;

import app.dfu.partition.PartitionTable;
import app.parcel.write.ConverterImplF;
import app.util.FieldComparator;

import imagefile.ImageFile;
import imagestream.StreamComparator;
import imagestream.StreamEntry;
import imagestream.StreamSet;
import imageselect.SelectorBase;
import imagetype.BankTypeTable;
import imagetype.ExtTypeTable;
import imagetype.ImageRequest;
import imagetype.ImageType;
import imagetype.PlainTypeTable;
import imagetype.SubTypeTable;
import logging.LogSink;
import sectioncheck.SectionRules;
import selectresult.BankInfo;
import selectresult.DeviceInfo;
import selectresult.ImageResult;
import versioncheck.PermissionChecker2;

import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.model.ImageVersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 镜像选择器，提供各种策略的镜像选择方法及辅助工具。
 */
public abstract class ImageSelector extends SelectorBase {

    /**
     * 选择普通类型的镜像文件。
     * <p>
     * 处理流程：
     * <ol>
     *   <li>预验证OTA_HEADER_FILE的段大小</li>
     *   <li>遍历串流列表，转换为ImageFile</li>
     *   <li>验证版本</li>
     *   <li>对特定bank类型检查段大小</li>
     *   <li>版本检查失败且无可用镜像时返回错误</li>
     * </ol>
     *
     * @param request 选择请求，不能为null
     * @return 选择结果
     * @throws LoadFileException 加载文件失败
     */
    public static ImageResult selectPlainImages(ImageRequest request) throws LoadFileException {
        // bankIndex is only handed to result.checkBank here. The single-file fallback below looks
        // up its file by result.bankType, not by bankIndex.
        int bankIndex = request.bankIndex;
        // createResult supplies streams, bankType and the other state read below. When streams is
        // null, the single-file branch runs instead of the stream walk.
        ImageResult result = createResult(request);
        // The three lists stay separate. files gets every image that parses, selectedFiles gets
        // only images that pass every enabled check, and out gets the stream entry of each
        // selected image, in the same order, during the multi-stream walk.
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;
        boolean sectionCheck = request.checkSection;
        // Set when an image fails its version check and is skipped. At the end it raises 4104 only
        // if nothing at all was selected. Example: three streams, two too old and one passing: the
        // flag is true but selectedFiles holds one image, so no error is set.
        boolean versionLowDetected = false;

        if (streamSet != null) {
            // flags is reset before the walk. If free-bank checking is on and checkBank rejects
            // bankIndex, the result is returned as checkBank left it, before any stream is parsed
            // and before the lists are stored.
            result.flags = 0;

            // 检查目标bank
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // 预验证OTA_HEADER_FILE的段大小（仅对需要检查的bank类型）
            boolean preVerifyOk = true;
            // preVerifyOk turns false only when a header stream parses and then fails its
            // section-size check. preVerifySucc becomes true as soon as a header stream exists,
            // whether it parsed or not, and that disables the per-image size checks below.
            boolean preVerifySucc = false;

            // The header pre-check runs only when section checks are enabled and the bank type is
            // 4, 6, 7 or 8, the set accepted by needsSectionCheck.
            if (sectionCheck && needsSectionCheck(result.bankType)) {
                StreamEntry streamEntry = streamSet.getHeaderStream();
                if (streamEntry != null) {
                    ImageFile imageFile = streamEntry.toImageFile(request);
                    // A header stream that does not convert to an ImageFile does not fail the
                    // pre-check. Only a parsed header whose checkSectionSize result is not 1 fails
                    // it.
                    if (imageFile != null
                            && 1 != checkSectionSize(imageFile, streamEntry.sectionSize, deviceInfo)) {
                        preVerifyOk = false;
                    }
                    preVerifySucc = true;
                }
            }

            // When the header check fails, no entry is examined. The lists stay empty, the stream
            // set is still released, and versionLowDetected stays false, so this method sets no
            // error code for it.
            if (preVerifyOk) {
                // Candidates come from filterStreamsByVersion, which reads the device's bank1
                // value for id 0x0B01 once otaVersion exceeds 7, and sorts only on request.
                List<StreamEntry> streamEntryList = filterStreamsByVersion(streamSet, request);
                for (StreamEntry entry : streamEntryList) {
                    // The bit number serves as the key for the BankTypeTable and PlainTypeTable
                    // lookups and as the bank index passed to checkVersionOfBank.
                    int index = entry.getBitNumber();
                    int bankType = result.bankType;
                    ImageType imageType;
                    // The type table depends on result.bankType. 11 looks up SubTypeTable by
                    // stream id, 17 and 19 look up ExtTypeTable by stream id, 10 looks up
                    // BankTypeTable by bit number, and any other value looks up PlainTypeTable by
                    // bit number. A missing entry leaves imageType null.
                    if (bankType == 11) {
                        imageType = SubTypeTable.lookup(entry.id);
                    } else if (bankType != 17 && bankType != 19) {
                        if (bankType == 10) {
                            imageType = BankTypeTable.lookup(index);
                        } else {
                            imageType = PlainTypeTable.lookupIndexed(index);
                        }
                    } else {
                        imageType = ExtTypeTable.lookup(entry.id);
                    }

                    // An entry that does not convert to an ImageFile is logged and skipped. It
                    // then appears in none of the three lists.
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile == null) {
                        LogSink.trace("invalid stream: " + entry.toString(), verbose);
                        continue;
                    }

                    // The image is added before any check, so files also lists images later
                    // rejected for their version.
                    files.add(imageFile);

                    // 版本检查
                    if (checkVersion) {
                        // Type code 1 is the fallback when the type table had no entry for this
                        // stream. It only matters for the range check used from sectionStep 5 on.
                        int type = 1;
                        if (imageType != null) {
                            type = imageType.typeCode;
                        }
                        int verifyResult;
                        // From sectionStep 5 on, the file is checked against a version range using
                        // the type code. Lower steps compare it against the bank given by the bit
                        // number.
                        if (request.sectionStep >= 5) {
                            verifyResult = checkVersionRange(imageFile, deviceInfo, type);
                        } else {
                            verifyResult = checkVersionOfBank(imageFile, index, deviceInfo);
                        }

                        // A failing image is dropped but the loop goes on, so newer images in the
                        // same package can still be selected. Only the flag remembers the failure.
                        if (1 != verifyResult) {
                            // 检查失败，记录但不立即返回
                            versionLowDetected = true;
                            continue;
                        }
                    }

                    // 对特定bank类型检查段大小
                    if (sectionCheck && needsSectionCheck(result.bankType)) {
                        // Once a header stream was found, per-image section checks are skipped. To
                        // reach this loop that header either passed or could not be parsed.
                        if (preVerifySucc) {
                            LogSink.debug("preVerify OTA_HEADER_FILE ok, need to check section size");
                        } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                            // Without a header pre-check, each image is checked on its own. The
                            // first failure sets 4109 and returns at once, before the lists are
                            // stored on the result.
                            result.setError(4109);
                            return result;
                        }
                    }

                    // 通过所有检查，添加到结果
                    selectedFiles.add(imageFile);
                    out.add(entry);
                }
            } else {
                LogSink.error("pre verify failed");
            }

            // Released after every candidate has been converted, on both the pre-check success and
            // failure paths.
            streamSet.release();
        } else {
            // 无多镜像，查找单一镜像
            ImageFile imageFile = findSingle(result.bankType, request);
            // With no stream set the package is handled as one file, found by findSingle from the
            // current bank type. A null file leads to 4097.
            if (imageFile != null) {
                files.add(imageFile);
                // The bank type and file version come from the loaded file. The checkBank and
                // needsSectionCheck calls that follow therefore use the file's bank type, not the
                // one createResult chose.
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;

                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }

                // 双bank模式下要求使用用户分区
                if (request.dualBank && !PartitionTable.isUserPartition(imageFile.partitionId)) {
                    // In dual-bank mode a lone file must sit in a partition that PartitionTable
                    // counts as a user partition. Otherwise 4118 is returned before any version
                    // check.
                    result.setError(4118);
                    return result;
                }

                // A version failure only sets the flag and skips the section check. A section-size
                // failure is fatal with 4109. A file passing both checks, or with both turned off,
                // becomes the only selected image.
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    versionLowDetected = true;
                } else if (sectionCheck && needsSectionCheck(result.bankType)
                        && 1 != checkSingleSection(imageFile, deviceInfo)) {
                    result.setError(4109);
                    return result;
                } else {
                    selectedFiles.add(imageFile);
                }
            } else {
                // 4097 is set when there is neither a stream set nor a single file. The empty
                // lists are still stored below.
                result.setError(4097);
            }
        }

        // The lists are stored even when empty, so whenever the method reaches this point the
        // result holds non-null lists.
        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;

        // 版本失败且无有效镜像时返回错误
        if (checkVersion && versionLowDetected && selectedFiles.size() < 1) {
            // Example: checkVersion on and both streams too old, so versionLowDetected is true and
            // selectedFiles is empty, giving 4104. This replaces no earlier error, because the
            // earlier error paths have already returned.
            result.setError(4104);
        }

        return result;
    }

    /**
     * 获取已选择的镜像文件列表。
     * <p>
     * 仅当 result.resultCode == 4096 时返回选中列表，
     * 其他情况返回空列表。
     *
     * @param request 镜像选择请求参数
     * @return 选中的镜像文件列表
     * @throws LoadFileException 加载文件失败
     */
    public static ArrayList<ImageFile> getSelectedImages(ImageRequest request) throws LoadFileException {
        // Runs the full dispatch, including the final bank check, which may turn 4096 into 4108,
        // 4110, 4111 or 4112.
        ImageResult result = selectImages(request);
        // Only an unchanged 4096 hands back the selection. Any other code yields a new empty list
        // rather than null.
        if (result.resultCode == 4096) {
            return result.selectedFiles;
        }
        return new ArrayList<>();
    }

    /**
     * 过滤镜像串流，基于设备版本和请求参数选择可用的串流条目。
     * <p>
     * 处理逻辑：
     * <ul>
     *   <li>若设备为null，返回全部串流</li>
     *   <li>设备OTA版本 > 9 且串流id为0x0B01时，使用bank1的值，否则使用默认选择值</li>
     *   <li>根据该值判断是否可选</li>
     *   <li>若sortRequired，对结果排序</li>
     * </ul>
     *
     * @param streamSet 镜像串流集合
     * @param request   选择请求参数
     * @return 过滤后的串流列表
     */
    public static ArrayList<StreamEntry> filterStreams(
            StreamSet streamSet,
            ImageRequest request) {

        // Without device info there is no bank state to consult, so the stream set's own
        // listStreams result is returned, not filtered or sorted here.
        DeviceInfo deviceInfo = request.device;
        if (deviceInfo == null) {
            return streamSet.listStreams(request);
        }

        List<StreamEntry> entryList = streamSet.entryList;
        ArrayList<StreamEntry> out = new ArrayList<>();

        // A null or empty entry list yields a new empty list. listStreams is not consulted then.
        if (entryList == null || entryList.isEmpty()) {
            return out;
        }

        for (StreamEntry entry : entryList) {
            // matches screens each entry against the request before any bank decision. An entry
            // failing it is neither prepared nor kept.
            if (!StreamSet.matches(entry, request)) {
                continue;
            }

            // 根据设备版本和bank1值决定是否选择
            int deviceOtaVersion = (request.device == null) ? 0 : request.device.otaVersion;
            // The device's bank1 value decides only for stream id 0x0B01 on devices whose
            // otaVersion exceeds 9. Every other entry uses request.defaultSelect. Example:
            // otaVersion 10, id 0x0B01, bank1.value 1: the selectable branch. Same id with
            // otaVersion 9: defaultSelect decides.
            int bank1Value = (deviceOtaVersion > 9 && entry.id == 0x0B01)
                    ? deviceInfo.bank1.value
                    : request.defaultSelect;
            // With value 1, a selectable entry is prepared and kept. A non-selectable entry is
            // kept only when its accept call returns true, and it is not prepared.
            if (bank1Value == 1) {
                if (!streamSet.isSelectable(entry)) {
                    if (!entry.accept(request)) {
                        continue;
                    }
                } else {
                    StreamSet.prepare(entry, request);
                }
            } else {
                // With any other value, the entry is prepared before isPreferred is asked, and
                // prepared again once it is kept.
                StreamSet.prepare(entry, request);
                if (!streamSet.isPreferred(entry)) {
                    continue;
                }
                StreamSet.prepare(entry, request);
            }
            out.add(entry);
        }

        // 按需排序
        if (request.sortRequired) {
            // Sorting happens only on request. Otherwise the result keeps the order of the stream
            // set's entry list.
            Collections.sort(out, new FieldComparator(19));
        }

        return out;
    }

    /**
     * 判断bank是否需要段大小检查。
     *
     * @param bankType bank类型
     * @return 若bankType为4、6、7或8则返回true
     */
    public static boolean needsSectionCheck(int bankType) {
        // Any other value, including zero and negatives, returns false. selectPlainImages uses
        // this to gate both the header pre-check and the per-image size checks. Most other methods
        // here ask SectionRules.isSectionBank instead.
        int type = bankType;
        return type == 4
                || type == 6
                || type == 7
                || type == 8;
    }


    /**
     * 过滤镜像串流。
     * <p>
     * 与 {@link #filterStreams} 类似，但使用不同的版本阈值（7而非9）和不同的排序方式。
     *
     * @param streamSet 镜像串流集合
     * @param request   选择请求参数
     * @return 过滤后的串流列表
     */
    public static ArrayList<StreamEntry> filterStreamsByVersion(
            StreamSet streamSet,
            ImageRequest request) {

        // Same flow as filterStreams. The differences are the OTA-version threshold and the
        // comparator used when sorting.
        DeviceInfo deviceInfo = request.device;
        if (deviceInfo == null) {
            return streamSet.listStreams(request);
        }

        List<StreamEntry> entryList = streamSet.entryList;
        ArrayList<StreamEntry> out = new ArrayList<>();

        if (entryList == null || entryList.isEmpty()) {
            return out;
        }

        for (StreamEntry entry : entryList) {
            if (!StreamSet.matches(entry, request)) {
                continue;
            }

            // 根据设备版本和bank1值决定是否选择（阈值为7）
            int deviceOtaVersion = (request.device == null) ? 0 : request.device.otaVersion;
            // Here bank1 is read once otaVersion exceeds 7. A device at otaVersion 8 or 9
            // therefore uses bank1.value for id 0x0B01 here, but defaultSelect in filterStreams.
            int bank1Value = (deviceOtaVersion > 7 && entry.id == 0x0B01)
                    ? deviceInfo.bank1.value
                    : request.defaultSelect;
            if (bank1Value == 1) {
                if (!streamSet.isSelectable(entry)) {
                    if (!entry.accept(request)) {
                        continue;
                    }
                } else {
                    StreamSet.prepare(entry, request);
                }
            } else {
                StreamSet.prepare(entry, request);
                if (!streamSet.isPreferred(entry)) {
                    continue;
                }
                StreamSet.prepare(entry, request);
            }
            out.add(entry);
        }

        // 按需排序
        if (request.sortRequired) {
            // Sorting uses StreamComparator(8), where filterStreams uses FieldComparator(19).
            Collections.sort(out, new StreamComparator(8));
        }

        return out;
    }

    /**
     * 检查镜像文件与设备的兼容性。
     * <p>
     * 通过chipId和imageType查找ImageType，若checkable为true，
     * 则检查镜像与设备当前版本信息的兼容性。
     *
     * @param imageFile  待检查的镜像文件
     * @param deviceInfo 设备信息
     * @return 1表示兼容，2表示不兼容
     */
    public static int checkImageCompatibility(ImageFile imageFile, DeviceInfo deviceInfo) {
        // With no device info there is nothing to compare against, so the image counts as
        // compatible.
        if (deviceInfo == null) {
            return 1;
        }

        // The lookup key is the device's chip id plus the file's image type. An unknown pair, or a
        // type whose checkable flag is false, also returns 1.
        ImageType lookupKey = ImageType.find(deviceInfo.chipId, imageFile.imageType);
        if (lookupKey != null && lookupKey.checkable) {
            LogSink.info(lookupKey.toString());
            // For a checkable type, SectionRules.checkStreamSize compares the file against the
            // device's active info for that type's label: true maps to 1, false to 2. Callers here
            // treat anything but 1 as a 4109 failure.
            return SectionRules.checkStreamSize(imageFile, deviceInfo.getActiveInfo(lookupKey.label)) ? 1 : 2;
        }
        return 1;
    }

    /**
     * 选择镜像文件，按设备上活动与非活动镜像的版本进行校验，并检查段大小。
     * <p>
     * 版本低于设备的镜像会被跳过；段大小检查失败时resultCode=4109；
     * 版本检查失败且无有效镜像时resultCode=4104。
     *
     * @param request 选择请求，不能为null
     * @return 选择结果
     * @throws LoadFileException 加载文件失败
     */
    public static ImageResult selectWithVersionCheck(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;
        boolean sectionCheck = request.checkSection;

        // As in selectPlainImages, a version failure only raises 4104 at the end, and only if
        // nothing was selected.
        boolean versionLowDetected = false;

        if (streamSet != null) {
            // 检查bank是否可用
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // Unlike selectPlainImages, the header pre-check here runs whenever section checks are
            // on, whatever the bank type.
            boolean preVerifyOk = true;
            boolean preVerifySucc = false;

            // 预验证OTA_HEADER_FILE的段大小
            if (sectionCheck) {
                // A missing header leaves preVerifySucc false, so each image then gets its own
                // section-size check.
                StreamEntry streamEntry = streamSet.getHeaderStream();
                if (streamEntry != null) {
                    ImageFile imageFile = streamEntry.toImageFile(request);
                    if (imageFile != null
                            && 1 != checkSectionSize(imageFile, streamEntry.sectionSize, deviceInfo)) {
                        preVerifyOk = false;
                    }
                    preVerifySucc = true;
                }
            }

            if (preVerifyOk) {
                // Streams come straight from listStreams, with no bank1-based filtering and no
                // sorting.
                List<StreamEntry> streamEntryList = streamSet.listStreams(request);
                for (StreamEntry entry : streamEntryList) {
                    int index = entry.getBitNumber();
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile == null) {
                        LogSink.trace("invalid stream: " + entry.toString(), verbose);
                        continue;
                    }

                    // 版本检查
                    if (checkVersion) {
                        ImageType imageType;
                        // The table choice keys on the device chip id, not on result.bankType.
                        // Chip id 10 uses BankTypeTable and all others PlainTypeTable, both by bit
                        // number.
                        if (deviceInfo.chipId == 10) {
                            imageType = BankTypeTable.lookup(index);
                        } else {
                            imageType = PlainTypeTable.lookupIndexed(index);
                        }
                        // With no table entry for the bit number, both version comparisons are
                        // skipped and the image goes straight to the section step.
                        if (imageType != null) {
                            long fileVersion = imageFile.version;
                            int headerVersion = imageFile.headerVersion;

                            // 与活动镜像版本比较
                            ImageVersionInfo activeInfo = deviceInfo.getActiveInfoByBitNumber(index);
                            // The active comparison runs only when the device reports info for
                            // this bit number.
                            if (activeInfo != null) {
                                long deviceVersion = activeInfo.d;
                                // A value of 4294967295 (0xFFFFFFFF) is logged as an invalid
                                // active version and skips only this comparison. The inactive
                                // comparison below still runs.
                                if (deviceVersion == 4294967295L) {
                                    LogSink.info(String.format("invalid active version:0x%04X, no need to check",
                                            Long.valueOf(fileVersion)));
                                } else {
                                    // compareVersion receives the chip, image type, partition,
                                    // both file versions, the spec and OTA versions, the type code
                                    // and the bank-switch flag. Only -1 rejects the image, logged
                                    // as file below device. Any other value passes.
                                    if (PermissionChecker2.compareVersion(deviceInfo.chipId, imageFile.imageType,
                                            imageFile.partitionId, fileVersion, headerVersion, deviceInfo.specVersion,
                                            deviceVersion, deviceInfo.otaVersion, imageType.typeCode,
                                            deviceInfo.bankSwitch) == -1) {
                                        LogSink.info(String.format(Locale.US,
                                                "active image: bitNumber=%d, file(%08X)<device(%08X)",
                                                Integer.valueOf(index), Long.valueOf(fileVersion),
                                                Long.valueOf(activeInfo.d)));
                                        versionLowDetected = true;
                                        continue;
                                    }
                                    LogSink.info(String.format("version validate ok :0x%04X", Long.valueOf(fileVersion)));
                                }
                            }

                            // 与非活动镜像版本比较
                            ImageVersionInfo inactiveInfo = null;
                            // The inactive info is the first element of inactiveInfos whose a
                            // field equals the bit number. A null or empty list leaves it null,
                            // which skips this comparison.
                            ArrayList<ImageVersionInfo> inactiveInfos = deviceInfo.inactiveInfos;
                            if (inactiveInfos != null && inactiveInfos.size() > 0) {
                                for (ImageVersionInfo candidate : deviceInfo.inactiveInfos) {
                                    if (candidate.a == index) {
                                        inactiveInfo = candidate;
                                        break;
                                    }
                                }
                            }
                            // An image must survive both the active and the inactive comparison to
                            // reach the section step. Either one returning -1 skips it and sets
                            // the flag.
                            if (inactiveInfo != null) {
                                long deviceVersion = inactiveInfo.d;
                                if (deviceVersion != 4294967295L) {
                                    if (PermissionChecker2.compareVersion(deviceInfo.chipId, imageFile.imageType,
                                            imageFile.partitionId, fileVersion, headerVersion, deviceInfo.specVersion,
                                            deviceVersion, deviceInfo.otaVersion, imageType.typeCode,
                                            deviceInfo.bankSwitch) == -1) {
                                        LogSink.info(String.format(Locale.US,
                                                "inactive image: bitNumber=%d, file(%08X)<device(%08X)",
                                                Integer.valueOf(index), Long.valueOf(fileVersion),
                                                Long.valueOf(inactiveInfo.d)));
                                        versionLowDetected = true;
                                        continue;
                                    }
                                    LogSink.info("version validate ok: " + fileVersion);
                                } else {
                                    LogSink.info(String.format("invalid inactive version:0x%04X, no need to check",
                                            Long.valueOf(fileVersion)));
                                }
                            }
                        }
                    }

                    // 段大小检查
                    if (sectionCheck) {
                        // A found header replaces per-image checks. Without one, the first image
                        // failing its size check ends the method with 4109, before the lists are
                        // stored.
                        if (preVerifySucc) {
                            LogSink.debug("preVerify OTA_HEADER_FILE ok, no need to check section size");
                        } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                            result.setError(4109);
                            return result;
                        }
                    }

                    // 通过所有检查
                    selectedFiles.add(imageFile);
                    out.add(entry);
                }
            } else {
                LogSink.error("pre verify failed");
            }

            streamSet.release();
        } else {
            // The single-file fallback looks up by bankIndex here, and result.bankType is not
            // updated from the file.
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile != null) {
                files.add(imageFile);
                // Only the file version is copied to the result, so the checkBank call below sees
                // the bank type createResult chose.
                result.fileVersion = imageFile.version;

                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }

                // A single file failing its section check is left out with no error code, where
                // the multi-stream path returns 4109.
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    versionLowDetected = true;
                } else if (!sectionCheck || 1 == checkSingleSection(imageFile, deviceInfo)) {
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;

        // 版本失败且无有效镜像
        if (checkVersion) {
            // 4104 is set only when a version failure happened and the selection is empty.
            if (versionLowDetected && selectedFiles.size() < 1) {
                result.setError(4104);
            }
        }

        return result;
    }

    /**
     * 计算每个镜像相对设备活动与非活动镜像的版本结果，并据此判断是否可升级。
     * <p>
     * sortMode不为0时，排序后以首个有效镜像的版本结果决定；
     * 否则按系统与非系统镜像的版本结果设置结果状态。
     *
     * @param request 选择请求，不能为null
     * @return 选择结果
     * @throws LoadFileException 加载文件失败
     */
    public static ImageResult selectSortedImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ImageResult result = createResult(request);
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();
        new SparseIntArray();

        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkBank = request.checkFreeBank;
        boolean checkVersion = request.checkVersion;

        if (streamSet != null) {
            // 检查bank是否可用
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // 获取过滤后的串流列表（按设备版本和bank1选择）
            List<StreamEntry> streamEntryList = filterStreams(streamSet, request);

            // 检查OTA_HEADER_FILE是否存在
            if (!streamSet.containsBank(result.bankKey)) {
                // containsBank(bankKey) tests for the OTA header. Without it the method returns
                // 4115, unless allowOtaFallback is set and the package holds exactly one stream,
                // whose id must be 520.
                LogSink.warn("OtaHeader Miss", verbose);
                if (request.allowOtaFallback) {
                    List<StreamEntry> entryList = streamSet.entryList;
                    if (entryList != null && entryList.size() == 1) {
                        // 查找id为520的串流
                        StreamEntry hciOtaStream = null;
                        for (StreamEntry entry : entryList) {
                            if (entry.id == 520) {
                                hciOtaStream = entry;
                                break;
                            }
                        }

                        // In the id-520 fallback, version checking is turned off for the rest of
                        // the call. Per-image results are still computed, but the decision after
                        // the loop is skipped.
                        if (hciOtaStream != null) {
                            // 允许跳过版本检查
                            checkVersion = false;
                        } else {
                            result.setError(4115);
                            return result;
                        }
                    } else {
                        result.setError(4115);
                        return result;
                    }
                } else {
                    result.setError(4115);
                    return result;
                }
            }

            // Running summaries of versionResult, one for system partitions and one for the rest.
            // While the summary is 0 any new value replaces it; a positive summary is replaced
            // only by a negative value; a negative summary stays. Example: 0, 2, -1, 3 gives 0, 2,
            // -1, -1.
            int nextSystemImageVersion = 0;
            int nextNonSystemImageVersion = 0;

            // 处理每个镜像
            for (StreamEntry entry : streamEntryList) {
                // Type code 1 stands in when ImageType.find has no entry for this bank type and
                // stream id.
                int type = 1;
                // The lookup here uses ImageType.find with result.bankType and the stream id, not
                // the per-bank-type tables used by other methods.
                ImageType imageType = ImageType.find(result.bankType, entry.id);
                if (imageType != null) {
                    LogSink.trace(imageType.toString(), traceEnabled);
                    type = imageType.typeCode;
                }

                ImageFile imageFile = entry.toImageFile(request);
                if (imageFile == null) {
                    LogSink.trace("invalid stream: " + entry.toString(), traceEnabled);
                    continue;
                }

                // 转换镜像状态
                imageFile.status = ConverterImplF.convert(imageFile.partitionId);

                // 计算版本结果
                if (deviceInfo != null) {
                    // status, set just above from the partition id, is read after the loop: status
                    // 0xFE takes an image out of the sorted decision. versionResult is computed
                    // against the active info and activeResult against the inactive info, with the
                    // same type code.
                    ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                    imageFile.versionResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, activeInfo, request.dualBank,
                            result.bankType, imageFile, type);

                    ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                    imageFile.activeResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, inactiveInfo, request.dualBank,
                            result.bankType, imageFile, type);

                    // 记录系统镜像版本结果
                    if (PartitionTable.isSystemPartition(entry.getBitNumber())) {
                        // The partition class comes from the stream's bit number, so the same rule
                        // decides which summary this image feeds.
                        if (nextSystemImageVersion > 0 ? (imageFile.versionResult < 0) : (nextSystemImageVersion == 0)) {
                            nextSystemImageVersion = imageFile.versionResult;
                        }
                    } else {
                        // 记录非系统镜像版本结果
                        if (nextNonSystemImageVersion > 0 ? (imageFile.versionResult < 0) : (nextNonSystemImageVersion == 0)) {
                            nextNonSystemImageVersion = imageFile.versionResult;
                        }
                    }
                }

                // Every parsed image is selected. Versions only decide, after the loop, whether
                // the whole result is accepted.
                files.add(imageFile);
                selectedFiles.add(imageFile);
                out.add(entry);
            }

            streamSet.release();

            // 版本检查
            if (checkVersion) {
                // With sortMode set, files is sorted and scanned. 0xFE images are ignored and zero
                // results passed over. The first positive result accepts everything; the first
                // negative, or no positive at all, gives 4114. Example: sorted results 0, -1, 5
                // stop at -1 and give 4114.
                if (request.sortMode != 0) {
                    Collections.sort(files, new FieldComparator(20));

                    // 以首个有效镜像的版本结果决定
                    for (ImageFile currentImage : files) {
                        if (currentImage.status == 0xFE) {
                            continue;
                        } else if (currentImage.versionResult > 0) {
                            // This early return stores the lists itself, because it bypasses the
                            // assignments at the end of the method.
                            result.files = files;
                            result.selectedFiles = selectedFiles;
                            result.entries = out;
                            return result;
                        } else if (currentImage.versionResult < 0) {
                            LogSink.debug(String.format(Locale.US,
                                    "low version image: 0x%04X", currentImage.partitionId));
                            break;
                        }
                    }
                    result.setError(4114);
                    return result;
                } else {
                    // Without sortMode, setSectionResult decides from the two summaries. When it
                    // leaves ok false, the result is returned without the lists stored.
                    result.setSectionResult(nextSystemImageVersion, nextNonSystemImageVersion);
                    if (result.ok) {
                        // 检查通过
                    } else {
                        return result;
                    }
                }
            }
        } else {
            // 无多镜像，查找单一镜像
            ImageFile imageFile = findSingle(bankIndex, request);
            // Single-file fallback, found by bankIndex. Its bank type and version are copied to
            // the result before the bank check.
            if (imageFile != null) {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;

                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }

                // 双bank模式下要求使用用户分区
                if (request.dualBank && !PartitionTable.isUserPartition(imageFile.partitionId)) {
                    result.setError(4118);
                    return result;
                }

                // Here a version failure sets 4104 at once and leaves the file unselected. A
                // compatibility failure from checkImageCompatibility returns 4109.
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    result.setError(4104);
                } else if (request.checkSection && 1 != checkImageCompatibility(imageFile, deviceInfo)) {
                    result.setError(4109);
                    return result;
                } else {
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;

        return result;
    }

    /**
     * 双bank镜像选择：要求存在OTA头，计算各镜像版本结果并设置结果状态。
     */
    public static ImageResult selectVersionedImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();
        new SparseIntArray();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        // The body runs only when free-bank checking is off or checkBank accepts bankIndex.
        // Otherwise the result is returned as createResult and checkBank left it. There is no
        // single-file fallback in this method.
        if (!request.checkFreeBank || result.checkBank(bankIndex)) {
            // A missing OTA header is fatal with 4115. There is no id-520 fallback here.
            if (!streamSet.containsBank(result.bankKey)) {
                LogSink.error("OtaHeader Miss");
                result.setError(4115);
                return result;
            }

            int systemVersionResult = 0;
            int otherVersionResult = 0;
            // Candidates come unfiltered from listStreams. The type table is chosen by bank type
            // as in selectPlainImages.
            for (StreamEntry entry : streamSet.listStreams(request)) {
                int index = entry.getBitNumber();
                int bankType = result.bankType;
                ImageType imageType;
                if (bankType == 11) {
                    imageType = SubTypeTable.lookup(entry.id);
                } else if (bankType != 17 && bankType != 19) {
                    if (bankType == 10) {
                        imageType = BankTypeTable.lookup(index);
                    } else {
                        imageType = PlainTypeTable.lookupIndexed(index);
                    }
                } else {
                    imageType = ExtTypeTable.lookup(entry.id);
                }

                int type;
                if (imageType != null) {
                    LogSink.trace(imageType.toString(), traceEnabled);
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                // Entries that do not convert are skipped without a log line.
                if (imageFile == null) {
                    continue;
                }

                DeviceInfo deviceInfo = request.device;
                if (deviceInfo != null) {
                    ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                    imageFile.versionResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, activeInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                    imageFile.activeResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, inactiveInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    if (PartitionTable.isSystemPartition(index)) {
                        if (systemVersionResult > 0 ? imageFile.versionResult < 0 : systemVersionResult == 0) {
                            systemVersionResult = imageFile.versionResult;
                        }
                    } else if (otherVersionResult > 0 ? imageFile.versionResult < 0 : otherVersionResult == 0) {
                        otherVersionResult = imageFile.versionResult;
                    }
                }

                // All parsed images are selected. The summaries alone decide acceptance below.
                files.add(imageFile);
                selectedFiles.add(imageFile);
                out.add(entry);
            }

            streamSet.release();

            // Only setSectionResult decides here; there is no sortMode scan. With checkVersion
            // off, every parsed image is returned.
            if (request.checkVersion) {
                result.setSectionResult(systemVersionResult, otherVersionResult);
                if (!result.ok) {
                    return result;
                }
            }

            result.files = files;
            result.selectedFiles = selectedFiles;
            result.entries = out;
            return result;
        }
        return result;
    }

    /**
     * 双bank镜像选择：要求存在OTA头，记录是否包含id为1024的镜像并据此设置版本结果。
     */
    public static ImageResult selectExtendedImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        if (!request.checkFreeBank || result.checkBank(bankIndex)) {
            if (!streamSet.containsBank(result.bankKey)) {
                LogSink.error("OtaHeader Miss");
                result.setError(4115);
                return result;
            }

            int systemVersionResult = 0;
            int otherVersionResult = 0;
            boolean hasSpecialImage = false;
            // Candidates come from filterStreams, and the type code comes from ImageType.find with
            // the bank type and stream id.
            for (StreamEntry entry : filterStreams(streamSet, request)) {
                entry.getBitNumber();
                ImageType imageType = ImageType.find(result.bankType, entry.id);
                int type;
                if (imageType != null) {
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                if (imageFile == null) {
                    LogSink.trace("invalid stream: " + entry.toString(), traceEnabled);
                    continue;
                }

                // Records whether any converted stream has id 1024. setVersionResult receives this
                // flag. An id-1024 entry that fails to convert does not set it, because the null
                // check comes first.
                if (entry.id == 1024) {
                    hasSpecialImage = true;
                }

                // status feeds the sorted scan below, where 0xFE images are ignored.
                imageFile.status = ConverterImplF.convert(imageFile.partitionId);
                DeviceInfo deviceInfo = request.device;
                if (deviceInfo != null) {
                    ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                    imageFile.versionResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, activeInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                    imageFile.activeResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, inactiveInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    if (PartitionTable.isSystemPartition(entry.getBitNumber())) {
                        if (systemVersionResult > 0 ? imageFile.versionResult < 0 : systemVersionResult == 0) {
                            systemVersionResult = imageFile.versionResult;
                        }
                    } else if (otherVersionResult > 0 ? imageFile.versionResult < 0 : otherVersionResult == 0) {
                        otherVersionResult = imageFile.versionResult;
                    }
                }

                files.add(imageFile);
                selectedFiles.add(imageFile);
                out.add(entry);
            }

            streamSet.release();

            if (request.checkVersion) {
                // With sortMode set, files is sorted by FieldComparator(21) and scanned as in
                // selectSortedImages: the first positive result accepts, and the first negative or
                // no positive gives 4114.
                if (request.sortMode != 0) {
                    Collections.sort(files, new FieldComparator(21));
                    for (ImageFile currentImage : files) {
                        if (currentImage.status == 0xFE) {
                            continue;
                        }
                        int versionResult = currentImage.versionResult;
                        if (versionResult > 0) {
                            result.files = files;
                            result.selectedFiles = selectedFiles;
                            result.entries = out;
                            return result;
                        }
                        if (versionResult < 0) {
                            LogSink.debug(String.format(Locale.US,
                                    "low version image: 0x%04X", currentImage.partitionId));
                            break;
                        }
                    }
                    result.setError(4114);
                    return result;
                }
                // Without sortMode, setVersionResult decides from both summaries and the id-1024
                // flag. A false ok returns without the lists stored.
                result.setVersionResult(systemVersionResult, otherVersionResult, hasSpecialImage);
                if (!result.ok) {
                    return result;
                }
            }

            result.files = files;
            result.selectedFiles = selectedFiles;
            result.entries = out;
            return result;
        }
        return result;
    }

    /**
     * 双bank镜像选择：跳过OTA_HEADER_FILE和SYSTEM_CONFIG_FILE。
     */
    public static ImageResult selectImagesSkippingHeader(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;

        // Single-file path: there is no dual-bank partition check and no section check here. A
        // file failing the version check is simply left out, with no error code.
        if (streamSet == null) {
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile == null) {
                result.setError(4097);
            } else {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                // With checkVersion off, the file is selected without any comparison.
                if (!checkVersion || 1 == checkVersionCompat(imageFile, deviceInfo)) {
                    selectedFiles.add(imageFile);
                }
            }
        } else {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            int otherVersionResult = 0;
            int systemVersionResult = 0;
            // Candidates come unfiltered from listStreams, and the type table is chosen by bank
            // type.
            for (StreamEntry entry : streamSet.listStreams(request)) {
                int index = entry.getBitNumber();
                int bankType = result.bankType;
                ImageType imageType;
                if (bankType == 11) {
                    imageType = SubTypeTable.lookup(entry.id);
                } else if (bankType != 17 && bankType != 19) {
                    if (bankType == 10) {
                        imageType = BankTypeTable.lookup(index);
                    } else {
                        imageType = PlainTypeTable.lookupIndexed(index);
                    }
                } else {
                    imageType = ExtTypeTable.lookup(entry.id);
                }

                int type;
                if (imageType != null) {
                    LogSink.trace(imageType.toString(), traceEnabled);
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                // An unconvertible entry is only logged. All further work sits in the else branch.
                if (imageFile == null) {
                    LogSink.trace("invalid stream: " + entry.toString(), verbose);
                } else {
                    if (deviceInfo != null) {
                        ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                        imageFile.versionResult = PermissionChecker2.computeVersionResult(
                                deviceInfo, activeInfo, request.dualBank,
                                result.bankType, imageFile, type);
                        ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                        imageFile.activeResult = PermissionChecker2.computeVersionResult(
                                deviceInfo, inactiveInfo, request.dualBank,
                                result.bankType, imageFile, type);
                    }
                    // Every parsed image goes into files, including the ones skipped just below.
                    files.add(imageFile);
                    // Bit numbers 2 and 1 are the ones logged as the OTA header and the system
                    // config. They are kept out of selectedFiles and out and do not feed the
                    // version summaries.
                    if (index == 2) {
                        LogSink.info("ignore OTA_HEADER_FILE");
                    } else if (index == 1) {
                        LogSink.info("ignore SYSTEM_CONFIG_FILE");
                    } else {
                        selectedFiles.add(imageFile);
                        out.add(entry);
                        if (PartitionTable.isSystemPartition(index)) {
                            if (systemVersionResult > 0 ? imageFile.versionResult < 0 : systemVersionResult == 0) {
                                systemVersionResult = imageFile.versionResult;
                            }
                        } else if (otherVersionResult > 0 ? imageFile.versionResult < 0 : otherVersionResult == 0) {
                            otherVersionResult = imageFile.versionResult;
                        }
                    }
                }
            }

            // A failed section result releases the stream set before returning, because the
            // release after this block would otherwise be skipped.
            if (checkVersion) {
                result.setSectionResult(systemVersionResult, otherVersionResult);
                if (!result.ok) {
                    streamSet.release();
                    return result;
                }
            }
            streamSet.release();
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        return result;
    }

    /**
     * 双bank镜像选择：处理VP ID镜像（partitionId为10148），仅在VP ID变化时升级该镜像。
     */
    public static ImageResult selectImagesWithVpId(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkBank = request.checkFreeBank;
        boolean checkVersion = request.checkVersion;

        // Single-file path: version failure leaves the file out without an error, while a
        // compatibility failure is fatal with 4109.
        if (streamSet == null) {
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile == null) {
                result.setError(4097);
            } else {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                // The compatibility check runs only after the version check passed or was turned
                // off.
                if (!checkVersion || 1 == checkVersionCompat(imageFile, deviceInfo)) {
                    if (request.checkSection && 1 != checkImageCompatibility(imageFile, deviceInfo)) {
                        result.setError(4109);
                        return result;
                    }
                    selectedFiles.add(imageFile);
                }
            }
        } else {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }
            // The multi-stream path needs the OTA header; without it the result is 4115.
            if (!streamSet.containsBank(result.bankKey)) {
                LogSink.error("OtaHeader Miss");
                result.setError(4115);
                return result;
            }

            // hasSpecialImage follows id 1024 as in selectExtendedImages. vpIdChanged is only
            // logged later.
            boolean hasSpecialImage = false;
            int otherVersionResult = 0;
            int systemVersionResult = 0;
            boolean vpIdChanged = false;
            for (StreamEntry entry : filterStreams(streamSet, request)) {
                ImageType imageType = ImageType.find(result.bankType, entry.id);
                int type;
                if (imageType != null) {
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                if (imageFile == null) {
                    LogSink.trace("invalid stream: " + entry.toString(), verbose);
                    continue;
                }

                if (entry.id == 1024) {
                    hasSpecialImage = true;
                }

                imageFile.status = ConverterImplF.convert(imageFile.partitionId);
                if (deviceInfo != null) {
                    ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                    imageFile.versionResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, activeInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                    imageFile.activeResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, inactiveInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    if (PartitionTable.isSystemPartition(entry.getBitNumber())) {
                        if (systemVersionResult > 0 ? imageFile.versionResult < 0 : systemVersionResult == 0) {
                            systemVersionResult = imageFile.versionResult;
                        }
                    } else if (otherVersionResult > 0 ? imageFile.versionResult < 0 : otherVersionResult == 0) {
                        otherVersionResult = imageFile.versionResult;
                    }
                }

                // VP ID镜像仅在VP ID变化时升级
                if (imageFile.partitionId == 10148 && request.productType == 24) {
                    // For product type 24, the image in partition 10148 is selected only when its
                    // vpId differs from request.vpId. All other converted images are selected.
                    // Example: request vpId 0x0001 and file 0x0002: selected and vpIdChanged set.
                    // Equal values: left out.
                    int fileVpId = imageFile.vpId;
                    int requestVpId = request.vpId;
                    if (fileVpId != requestVpId) {
                        // The log prints the request's value first, then the file's.
                        LogSink.debug(String.format(Locale.US, "VP ID conflict:0x%04X->0x%04X",
                                Integer.valueOf(requestVpId), Integer.valueOf(imageFile.vpId)));
                        selectedFiles.add(imageFile);
                        vpIdChanged = true;
                    } else {
                        LogSink.debug("VP ID not changed, no need to update");
                    }
                } else {
                    selectedFiles.add(imageFile);
                }
                // files and out take every converted image, so out can hold the 10148 entry even
                // when its image was left out of selectedFiles.
                files.add(imageFile);
                out.add(entry);
            }

            streamSet.release();

            if (checkVersion) {
                LogSink.info("vpIdChanged=" + vpIdChanged);
                // With sortMode set, files is sorted by FieldComparator(22) and a state is
                // recorded, not returned at once.
                if (request.sortMode != 0) {
                    Collections.sort(files, new FieldComparator(22));
                    // State starts at -1, becomes 0 for each zero result, 1 at the first positive
                    // and -1 at the first negative. Only -1 gives 4114, so a list of zero results
                    // passes. Example: results 0, 0 give state 0 and are accepted; an empty list
                    // or all-0xFE list stays at -1.
                    int versionState = -1;
                    for (ImageFile currentImage : files) {
                        if (currentImage.status == 0xFE) {
                            continue;
                        }
                        int versionResult = currentImage.versionResult;
                        if (versionResult > 0) {
                            versionState = 1;
                            break;
                        }
                        if (versionResult < 0) {
                            LogSink.debug(String.format(Locale.US,
                                    "low version image: 0x%04X", currentImage.partitionId));
                            versionState = -1;
                            break;
                        }
                        versionState = 0;
                    }
                    if (versionState == -1) {
                        result.setError(4114);
                        return result;
                    }
                } else {
                    // Without sortMode, setVersionResult decides from the summaries and the
                    // id-1024 flag.
                    result.setVersionResult(systemVersionResult, otherVersionResult, hasSpecialImage);
                    if (!result.ok) {
                        return result;
                    }
                }
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        return result;
    }

    /**
     * 双bank镜像选择：使用过滤后的串流，跳过OTA_HEADER_FILE和SYSTEM_CONFIG_FILE。
     */
    public static ImageResult selectFilteredImagesSkippingHeader(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;

        // The single-file path matches selectImagesSkippingHeader: there is no section check, and
        // a version failure leaves the file out with no error.
        if (streamSet == null) {
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile == null) {
                result.setError(4097);
            } else {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                if (!checkVersion || 1 == checkVersionCompat(imageFile, deviceInfo)) {
                    selectedFiles.add(imageFile);
                }
            }
        } else {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            int otherVersionResult = 0;
            int systemVersionResult = 0;
            // Candidates come from filterStreams, and types from ImageType.find.
            for (StreamEntry entry : filterStreams(streamSet, request)) {
                ImageType imageType = ImageType.find(result.bankType, entry.id);
                int type;
                if (imageType != null) {
                    LogSink.trace(imageType.toString(), traceEnabled);
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                if (imageFile == null) {
                    // The log names the type's label when a type was found, otherwise the entry
                    // itself.
                    LogSink.trace("not find image: " + (imageType != null ? imageType.label : entry.toString()),
                            verbose);
                    continue;
                }

                if (deviceInfo != null) {
                    ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                    imageFile.versionResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, activeInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    ImageVersionInfo inactiveInfo = deviceInfo.getInactiveInfo(imageFile.partitionId);
                    imageFile.activeResult = PermissionChecker2.computeVersionResult(
                            deviceInfo, inactiveInfo, request.dualBank,
                            result.bankType, imageFile, type);
                    // Unlike selectImagesSkippingHeader, the header and system-config images still
                    // feed the version summaries here, since the update runs before the bit-number
                    // test.
                    if (PartitionTable.isSystemPartition(entry.getBitNumber())) {
                        if (systemVersionResult > 0 ? imageFile.versionResult < 0 : systemVersionResult == 0) {
                            systemVersionResult = imageFile.versionResult;
                        }
                    } else if (otherVersionResult > 0 ? imageFile.versionResult < 0 : otherVersionResult == 0) {
                        otherVersionResult = imageFile.versionResult;
                    }
                }

                files.add(imageFile);
                // Bit numbers 2 and 1 stay in files but are kept out of selectedFiles and out.
                if (entry.getBitNumber() == 2) {
                    LogSink.info("ignore OTA_HEADER_FILE");
                } else if (entry.getBitNumber() == 1) {
                    LogSink.info("ignore SYSTEM_CONFIG_FILE");
                } else {
                    selectedFiles.add(imageFile);
                    out.add(entry);
                }
            }

            streamSet.release();

            if (checkVersion) {
                result.setSectionResult(systemVersionResult, otherVersionResult);
                if (!result.ok) {
                    return result;
                }
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        return result;
    }

    /**
     * 根据设备的bank模式与活动bank选择OTA头串流进行预验证，再逐个检查版本与段大小。
     */
    public static ImageResult selectBankAwareImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;
        boolean sectionCheck = request.checkSection;
        boolean versionLowDetected = false;

        if (streamSet != null) {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // Both flags are set on every path below; the only way preVerifyOk ends false is a
            // parsed header stream that fails its size check.
            boolean preVerifyOk;
            boolean preVerifySucc;
            // The header pre-check is gated by SectionRules.isSectionBank rather than
            // needsSectionCheck.
            if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                int modeFlags = deviceInfo.modeFlags;
                int activeBank = deviceInfo.activeBank;
                // bankMode is bits 4 and 5 of modeFlags. Mode 0 picks bit number 18 when the
                // active bank is 2, else 2; mode 1 picks 18; modes 2 and 3 pick 2. Example:
                // modeFlags 0x10 gives mode 1, so 18; modeFlags 0x20 gives mode 2, so 2.
                int bankMode = modeFlags >> 4 & 3;
                StreamEntry streamEntry = streamSet.getStreamByBitNumber(
                        (bankMode == 0 ? activeBank != 2 : bankMode != 1) ? 2 : 18);
                if (streamEntry != null) {
                    ImageFile imageFile = streamEntry.toImageFile(request);
                    if (imageFile != null
                            && 1 != checkSectionSize(imageFile, streamEntry.sectionSize, deviceInfo)) {
                        preVerifyOk = false;
                    } else {
                        preVerifyOk = true;
                    }
                    preVerifySucc = true;
                } else {
                    // When no stream has the chosen bit number, every image later gets its own
                    // size check.
                    preVerifySucc = false;
                    preVerifyOk = true;
                }
            } else {
                preVerifySucc = false;
                preVerifyOk = true;
            }

            // A failed pre-check leaves all lists empty and sets no error code here.
            if (preVerifyOk) {
                for (StreamEntry entry : streamSet.listStreams(request)) {
                    int index = entry.getBitNumber();
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile == null) {
                        continue;
                    }
                    files.add(imageFile);
                    // The version check is always checkVersionOfBank here, whatever sectionStep
                    // is.
                    if (checkVersion && 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                        versionLowDetected = true;
                        continue;
                    }
                    // A per-image size failure returns 4109 before the lists are stored.
                    if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                        if (preVerifySucc) {
                            LogSink.debug("preVerify OTA_HEADER_FILE ok, no need to check section size");
                        } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                            result.setError(4109);
                            return result;
                        }
                    }
                    selectedFiles.add(imageFile);
                    out.add(entry);
                }
            } else {
                LogSink.error("pre verify failed");
            }

            streamSet.release();
        } else {
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile != null) {
                files.add(imageFile);
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                // Single file: a section failure leaves it out with no error, and the section test
                // is skipped when the bank type is not a section bank.
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    versionLowDetected = true;
                } else if (!sectionCheck || !SectionRules.isSectionBank(result.bankType)
                        || 1 == checkSingleSection(imageFile, deviceInfo)) {
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        if (checkVersion && versionLowDetected && selectedFiles.size() < 1) {
            result.setError(4104);
        }
        return result;
    }

    /**
     * 单bank镜像选择：先验证OTA头的段大小，通过后不再逐个检查段大小。
     */
    public static ImageResult selectSingleBankImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();

        ImageResult result = createResult(request);
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;
        boolean sectionCheck = request.checkSection;
        boolean versionLowDetected = false;

        if (streamSet != null) {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // The header stream is looked up before the walk, and only the section check depends
            // on it.
            StreamEntry headerStream = streamSet.getHeaderStream();
            if (headerStream != null) {
                ImageFile headerFile = headerStream.toImageFile(request);
                if (sectionCheck && headerFile != null) {
                    // The header is checked with its own partitionId as the size argument, not
                    // with the stream's sectionSize. A failure returns 4109 at once.
                    if (1 != checkSectionSize(headerFile, headerFile.partitionId, deviceInfo)) {
                        LogSink.error("ota header section size check failed: ");
                        result.setError(4109);
                        return result;
                    }
                    LogSink.debug("preVerify OTA_HEADER_FILE ok, no need to check section size");
                    // After a passing header, clearing the local flag turns off every per-image
                    // section check in the loop below.
                    sectionCheck = false;
                }
            }

            // Candidates come from filterStreams, and types from ImageType.find.
            for (StreamEntry entry : filterStreams(streamSet, request)) {
                ImageType imageType = ImageType.find(result.bankType, entry.id);
                int type;
                if (imageType != null) {
                    LogSink.trace(imageType.toString(), traceEnabled);
                    type = imageType.typeCode;
                } else {
                    type = 1;
                }

                ImageFile imageFile = entry.toImageFile(request);
                if (imageFile == null) {
                    LogSink.trace("not find image: " + entry.sectionSize, verbose);
                    continue;
                }
                // Versions are checked against a range using the type code. A failure drops the
                // image and sets the flag.
                if (checkVersion && 1 != checkVersionRange(imageFile, deviceInfo, type)) {
                    versionLowDetected = true;
                    continue;
                }
                // Without a passing header, an image failing its size check is silently dropped:
                // no error code, and the flag is not set.
                if (sectionCheck && 1 != checkSectionSize(imageFile, imageFile.partitionId, deviceInfo)) {
                    continue;
                }
                // files gets only images that passed, so files and selectedFiles hold the same
                // images on this path.
                files.add(imageFile);
                selectedFiles.add(imageFile);
                out.add(entry);
            }

            streamSet.release();
        } else {
            // The single-file fallback uses bankIndex, then checks free bank, dual-bank user
            // partition, version and compatibility in that order.
            ImageFile imageFile = findSingle(bankIndex, request);
            if (imageFile != null) {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                if (request.dualBank && !PartitionTable.isUserPartition(imageFile.partitionId)) {
                    result.setError(4118);
                    return result;
                }
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    versionLowDetected = true;
                } else {
                    // The compatibility check runs only when the version check passed or was
                    // turned off. Failing it gives 4109.
                    if (sectionCheck && 1 != checkImageCompatibility(imageFile, deviceInfo)) {
                        result.setError(4109);
                        return result;
                    }
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        // Same 4104 rule as the other methods: a version failure with nothing selected.
        if (checkVersion && versionLowDetected && selectedFiles.size() < 1) {
            result.setError(4104);
        }
        return result;
    }

    /**
     * 按芯片类型和协议步骤分派镜像选择，并对结果做最终的bank检查。
     *
     * @param request 选择请求，不能为null
     * @return 选择结果
     * @throws LoadFileException 加载文件失败或镜像不支持单独升级
     */
    public static ImageResult selectImages(ImageRequest request) throws LoadFileException {
        // The request is logged before any branch runs.
        LogSink.info(request.toString());
        boolean checkBank = request.checkFreeBank;
        boolean checkVersion = request.checkVersion;
        int bankIndex = request.bankIndex;
        DeviceInfo deviceInfo = request.device;
        int icType = request.icType;
        // versionLow plays the role of versionLowDetected in the icType 18 branch.
        int versionLow = 0;
        ImageResult result;
        // The labelled block lets inline branches stop with break selection. They then skip
        // storing their lists but still reach the bank check after the block, which runs only on a
        // 4096 result.
        selection: {
            // icType 18 has no header or section checks. Each stream is checked with
            // checkVersionOfBank only, and loadSingle rather than findSingle supplies the single
            // file.
            if (icType == 18) {
                result = createResult(request);
                new ArrayList<>();
                ArrayList<StreamEntry> out = new ArrayList<>();
                ArrayList<ImageFile> files = new ArrayList<>();
                ArrayList<ImageFile> selectedFiles = new ArrayList<>();
                StreamSet streamSet = result.streams;
                result.flags = 0;
                if (streamSet != null) {
                    // A rejected bank jumps to the final check with the result as checkBank left
                    // it.
                    if (checkBank && !result.checkBank(bankIndex)) {
                        break selection;
                    }
                    for (StreamEntry entry : streamSet.listStreams(request)) {
                        int index = entry.getBitNumber();
                        ImageFile imageFile = entry.toImageFile(request);
                        if (imageFile == null) {
                            LogSink.trace("invalid stream: " + entry.toString(), traceEnabled);
                            continue;
                        }
                        files.add(imageFile);
                        if (checkVersion && 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                            versionLow = 1;
                            continue;
                        }
                        selectedFiles.add(imageFile);
                        out.add(entry);
                    }
                    streamSet.release();
                } else {
                    // The single file is loaded by bankIndex. A version failure leaves it out, and
                    // 4104 follows only because nothing else is selected.
                    ImageFile imageFile = loadSingle(bankIndex, request);
                    if (imageFile != null) {
                        files.add(imageFile);
                        result.bankType = imageFile.getBankType();
                        result.fileVersion = imageFile.version;
                        if (checkBank && !result.checkBank(bankIndex)) {
                            break selection;
                        }
                        if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                            versionLow = 1;
                        } else {
                            selectedFiles.add(imageFile);
                        }
                    } else {
                        result.setError(4097);
                    }
                }
                result.files = files;
                result.selectedFiles = selectedFiles;
                result.entries = out;
                if (checkVersion && versionLow != 0 && selectedFiles.size() < 1) {
                    result.setError(4104);
                }
            } else {
                // These request values are shared by the icType 20, 22 and 21 branches.
                int defaultSelect = request.defaultSelect;
                boolean sortRequired = request.sortRequired;
                boolean sectionCheck = request.checkSection;
                boolean verboseLog = verbose;
                // icType 20: header pre-check, inline filtering, verify, otaMode and version
                // results per image, then grouping of types 517, 519, 513 and 768.
                if (icType == 20) {
                    result = createResult(request);
                    ArrayList<StreamEntry> out = new ArrayList<>();
                    ArrayList<ImageFile> files = new ArrayList<>();
                    ArrayList<ImageFile> selectedFiles = new ArrayList<>();
                    StreamSet streamSet = result.streams;
                    // strictCheck is passed to ImageFile.verify. Any result other than 4096
                    // becomes the result code and ends the selection.
                    boolean strictCheck = request.strictCheck;
                    int singleVersionLow;
                    if (streamSet != null) {
                        result.flags = 0;
                        if (checkBank && !result.checkBank(bankIndex)) {
                            break selection;
                        }
                        StreamEntry headerStream;
                        boolean preVerifyOk;
                        boolean preVerifySucc;
                        // The pre-check needs section checks on, a section bank type and a header
                        // stream. Otherwise each image gets its own size check.
                        if (sectionCheck && SectionRules.isSectionBank(result.bankType)
                                && (headerStream = streamSet.getHeaderStream()) != null) {
                            ImageFile headerFile = headerStream.toImageFile(request);
                            if (headerFile != null
                                    && 1 != checkSectionSize(headerFile, headerStream.sectionSize, deviceInfo)) {
                                LogSink.error("pre verify failed");
                                preVerifyOk = false;
                            } else {
                                preVerifyOk = true;
                            }
                            preVerifySucc = true;
                        } else {
                            preVerifyOk = true;
                            preVerifySucc = false;
                        }
                        // Set when any verified image has type 517 or 519, respectively. Either
                        // one triggers the grouping after the loop.
                        boolean hasPreSystem = false;
                        boolean hasPreUpperStack = false;
                        if (preVerifyOk) {
                            List<StreamEntry> candidates;
                            // Without device info, listStreams is used as is. With it, the entries
                            // are filtered inline by rules that differ from filterStreams.
                            if (deviceInfo == null) {
                                candidates = streamSet.listStreams(request);
                            } else {
                                List<StreamEntry> entryList = streamSet.entryList;
                                ArrayList<StreamEntry> filtered = new ArrayList<>();
                                if (entryList != null && !entryList.isEmpty()) {
                                    for (StreamEntry entry : entryList) {
                                        if (StreamSet.matches(entry, request)) {
                                            DeviceInfo currentDevice = request.device;
                                            int otaVersion;
                                            if (currentDevice == null) {
                                                otaVersion = 0;
                                            } else {
                                                otaVersion = currentDevice.otaVersion;
                                            }
                                            int selectValue;
                                            // bank1.value is used only when otaVersion exceeds 1
                                            // and the entry id fits the header's ic type: id 2817
                                            // for header icType 15, id 2561 for 17 or 19. Example:
                                            // otaVersion 2, header icType 17, id 2561 reads
                                            // bank1.value; id 2817 with icType 17 uses
                                            // defaultSelect.
                                            if (otaVersion > 1) {
                                                int headerIcType = streamSet.imageHeader.icType;
                                                if (headerIcType == 15 ? entry.id == 2817
                                                        : (headerIcType == 17 || headerIcType == 19) && entry.id == 2561) {
                                                    selectValue = deviceInfo.bank1.value;
                                                } else {
                                                    selectValue = defaultSelect;
                                                }
                                            } else {
                                                selectValue = defaultSelect;
                                            }
                                            // Value 1 keeps only selectable entries. Unlike
                                            // filterStreams, accept is not consulted, so a
                                            // non-selectable entry is dropped.
                                            if (selectValue == 1) {
                                                if (!streamSet.isSelectable(entry)) {
                                                    continue;
                                                }
                                            } else {
                                                StreamSet.prepare(entry, request);
                                                if (!streamSet.isPreferred(entry)) {
                                                    continue;
                                                }
                                            }
                                            // Every kept entry is prepared once more before it is
                                            // added.
                                            StreamSet.prepare(entry, request);
                                            filtered.add(entry);
                                        }
                                    }
                                    // Candidates are sorted only on request. When they are not,
                                    // files is sorted after the loop instead, and the grouping
                                    // runs there.
                                    if (sortRequired) {
                                        Collections.sort(filtered, new StreamComparator(5));
                                    }
                                }
                                candidates = filtered;
                            }
                            // Each candidate is converted and verified. An unconvertible one is
                            // only logged.
                            for (StreamEntry entry : candidates) {
                                ImageFile imageFile = entry.toImageFile(request);
                                if (imageFile == null) {
                                    LogSink.trace("invalid stream: " + entry.toString(), verboseLog);
                                    continue;
                                }
                                // Anything but 4096 from verify skips to the setError below and
                                // ends the selection, so no lists are stored.
                                int checkResult = imageFile.verify(strictCheck);
                                if (checkResult == 4096) {
                                    byte fileIcType = imageFile.icType;
                                    int fileImageType = imageFile.imageType;
                                    int otaMode;
                                    // otaMode: types 513, 517, 519 and 768 get 3; types 61441 to
                                    // 61448 get 0; type 2561 in a file whose icType is 11, 17 or
                                    // 19 gets 0; every other type gets 1. Example: type 2561 with
                                    // icType 15 gets 1.
                                    if (fileImageType != 513 && fileImageType != 517 && fileImageType != 519
                                            && fileImageType != 768) {
                                        switch (fileImageType) {
                                            case 61441:
                                            case 61442:
                                            case 61443:
                                            case 61444:
                                            case 61445:
                                            case 61446:
                                            case 61447:
                                            case 61448:
                                                otaMode = 0;
                                                break;
                                            default:
                                                if (fileIcType != 11 && fileIcType != 17 && fileIcType != 19
                                                        || fileImageType != 2561) {
                                                    otaMode = 1;
                                                    break;
                                                }
                                                otaMode = 0;
                                                break;
                                        }
                                    } else {
                                        otaMode = 3;
                                    }
                                    imageFile.otaMode = otaMode;
                                    // Only types 517 and 519 set the flags. 513 and 768 join
                                    // groups but do not start them.
                                    if (fileImageType != 517) {
                                        if (fileImageType == 519) {
                                            hasPreUpperStack = true;
                                        }
                                    } else {
                                        hasPreSystem = true;
                                    }
                                    // Version results are applied only when checking is on and the
                                    // device is known. versionResult is read below to decide
                                    // selection.
                                    if (checkVersion && deviceInfo != null) {
                                        int typeCode;
                                        // Header version 3 or more forces type code 518. Older
                                        // headers look the code up in SubTypeTable by entry id,
                                        // with 1 when nothing is found.
                                        if (imageFile.headerVersion >= 3) {
                                            typeCode = 518;
                                        } else {
                                            ImageType imageType = SubTypeTable.lookup(entry.id);
                                            typeCode = imageType != null ? imageType.typeCode : 1;
                                        }
                                        PermissionChecker2.applyVersionResult(imageFile, typeCode, deviceInfo);
                                    }
                                    if (verboseLog) {
                                        LogSink.info(imageFile.toString());
                                    }
                                    files.add(imageFile);
                                    // A section failure does not return here. It turns checkResult
                                    // into 4109, which falls through to the setError after this
                                    // block.
                                    if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                                        if (preVerifySucc) {
                                            LogSink.debug("preVerify OTA_HEADER_FILE ok, no need to check section size");
                                        } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                                            checkResult = 4109;
                                        }
                                    }
                                    // A passing image is selected only when version checks are off
                                    // or its versionResult equals 1. Any other value keeps it in
                                    // files only, with no error.
                                    if (checkResult == 4096) {
                                        if (!checkVersion || imageFile.versionResult == 1) {
                                            selectedFiles.add(imageFile);
                                            out.add(entry);
                                        }
                                        continue;
                                    }
                                }
                                // Reached on a verify or section failure. Breaking out skips
                                // storing the lists and leaves the stream set unreleased.
                                result.setError(checkResult);
                                break selection;
                            }
                        }
                        // files is sorted by StreamComparator(6) only when the candidates were not
                        // sorted, and the grouping runs only in that case as well.
                        if (!sortRequired) {
                            Collections.sort(files, new StreamComparator(6));
                            // The grouping works on selectedFiles, and only when version checks
                            // are on and a 517 or 519 image was seen.
                            if (checkVersion && (hasPreSystem || hasPreUpperStack)) {
                                // 预置镜像须成组升级
                                ArrayList<ImageFile> preSystemGroup = new ArrayList<>();
                                ArrayList<ImageFile> preUpperStackGroup = new ArrayList<>();
                                ArrayList<ImageFile> otherGroup = new ArrayList<>();
                                // 517 joins the 517 group. 519 and 768 join the 519 group if a 519
                                // was seen. 513 joins the 517 group if a 517 was seen, else the
                                // 519 group if a 519 was seen. Everything else, or a type whose
                                // group was not started, joins the others.
                                if (!selectedFiles.isEmpty()) {
                                    for (ImageFile imageFile : selectedFiles) {
                                        int fileImageType = imageFile.imageType;
                                        if (fileImageType != 513) {
                                            if (fileImageType != 517) {
                                                if ((fileImageType == 519 || fileImageType == 768) && hasPreUpperStack) {
                                                    preUpperStackGroup.add(imageFile);
                                                    continue;
                                                }
                                            } else if (hasPreSystem) {
                                                preSystemGroup.add(imageFile);
                                                continue;
                                            }
                                        } else {
                                            if (hasPreSystem) {
                                                preSystemGroup.add(imageFile);
                                                continue;
                                            }
                                            if (hasPreUpperStack) {
                                                preUpperStackGroup.add(imageFile);
                                                continue;
                                            }
                                        }
                                        otherGroup.add(imageFile);
                                    }
                                }
                                // The selection is rebuilt: the 517 group only with exactly 2
                                // images, the 519 group only with exactly 3, then all others.
                                // Example: 517, 513, 519, 768 gives groups of 2 and 2, so the
                                // second is dropped. out is not rebuilt.
                                selectedFiles = new ArrayList<>();
                                if (preSystemGroup.size() == 2) {
                                    selectedFiles.addAll(preSystemGroup);
                                }
                                if (preUpperStackGroup.size() == 3) {
                                    selectedFiles.addAll(preUpperStackGroup);
                                }
                                if (otherGroup.size() > 0) {
                                    selectedFiles.addAll(otherGroup);
                                }
                            }
                        }
                        streamSet.release();
                        singleVersionLow = 0;
                    } else {
                        // Single file, loaded by the current bank type. supportsSingle must accept
                        // its image type, or a LoadFileException with code 4117 is thrown.
                        ImageFile imageFile = loadSingle(result.bankType, request);
                        if (imageFile != null) {
                            files.add(imageFile);
                            result.bankType = imageFile.getBankType();
                            result.fileVersion = imageFile.version;
                            if (!request.supportsSingle(imageFile.imageType)) {
                                throw new LoadFileException(String.format(Locale.US, "image 0x%04X not support single",
                                        Integer.valueOf(imageFile.imageType)), 4117, 0);
                            }
                            // A verify result other than 4096 becomes the result code and ends the
                            // selection.
                            int checkResult = imageFile.verify(strictCheck);
                            if (checkResult != 4096) {
                                result.setError(checkResult);
                                break selection;
                            }
                            DeviceInfo currentDevice = request.device;
                            // Update policy 3 throws with code 4117 for types 517 and 519, and for
                            // types 61441 to 61448 with header version 255. Files that pass get
                            // otaMode 0.
                            if (currentDevice != null && currentDevice.updatePolicy == 3) {
                                int fileImageType = imageFile.imageType;
                                if (fileImageType == 517) {
                                    throw new LoadFileException("PRE_SYSTEM not support single", 4117, 0);
                                }
                                if (fileImageType == 519) {
                                    throw new LoadFileException("PRE_UPPER_STACK not support single", 4117, 0);
                                }
                                switch (fileImageType) {
                                    case 61441:
                                    case 61442:
                                    case 61443:
                                    case 61444:
                                    case 61445:
                                    case 61446:
                                    case 61447:
                                    case 61448:
                                        if (imageFile.headerVersion == 255) {
                                            throw new LoadFileException(String.format("USER_DATA(0x%04X) not support RTK OTA policy",
                                                    Integer.valueOf(imageFile.imageType)), 4117, 0);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                imageFile.otaMode = 0;
                            }
                            if (checkBank && !result.checkBank(bankIndex)) {
                                break selection;
                            }
                            // Only a version failure sets singleVersionLow. A section failure
                            // leaves the file out with no error and no flag.
                            if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                                singleVersionLow = 1;
                            } else {
                                if (!sectionCheck || !SectionRules.isSectionBank(result.bankType)
                                        || 1 == checkSingleSection(imageFile, deviceInfo)) {
                                    selectedFiles.add(imageFile);
                                }
                                singleVersionLow = 0;
                            }
                        } else {
                            result.setError(4097);
                            singleVersionLow = 0;
                        }
                    }
                    result.files = files;
                    result.selectedFiles = selectedFiles;
                    result.entries = out;
                    // `<= 0` here is the same test as `< 1` in the other methods.
                    if (checkVersion && singleVersionLow != 0 && selectedFiles.size() <= 0) {
                        result.setError(4104);
                    }
                } else if (icType == 22) {
                    // icType 22 follows the icType 20 flow. The differences are the inline bank1
                    // rule and the comparators, FieldComparator(16) and FieldComparator(17).
                    result = createResult(request);
                    ArrayList<StreamEntry> out = new ArrayList<>();
                    ArrayList<ImageFile> files = new ArrayList<>();
                    ArrayList<ImageFile> selectedFiles = new ArrayList<>();
                    StreamSet streamSet = result.streams;
                    boolean strictCheck = request.strictCheck;
                    int singleVersionLow;
                    if (streamSet != null) {
                        result.flags = 0;
                        if (checkBank && !result.checkBank(bankIndex)) {
                            break selection;
                        }
                        StreamEntry headerStream;
                        boolean preVerifyOk;
                        boolean preVerifySucc;
                        if (sectionCheck && SectionRules.isSectionBank(result.bankType)
                                && (headerStream = streamSet.getHeaderStream()) != null) {
                            ImageFile headerFile = headerStream.toImageFile(request);
                            if (headerFile != null
                                    && 1 != checkSectionSize(headerFile, headerStream.sectionSize, deviceInfo)) {
                                LogSink.error("pre verify failed");
                                preVerifyOk = false;
                            } else {
                                preVerifyOk = true;
                            }
                            preVerifySucc = true;
                        } else {
                            preVerifyOk = true;
                            preVerifySucc = false;
                        }
                        boolean hasPreSystem = false;
                        boolean hasPreUpperStack = false;
                        if (preVerifyOk) {
                            List<StreamEntry> candidates;
                            if (deviceInfo == null) {
                                candidates = streamSet.listStreams(request);
                            } else {
                                List<StreamEntry> entryList = streamSet.entryList;
                                ArrayList<StreamEntry> filtered = new ArrayList<>();
                                if (entryList != null && !entryList.isEmpty()) {
                                    for (StreamEntry entry : entryList) {
                                        if (StreamSet.matches(entry, request)) {
                                            int headerIcType = streamSet.imageHeader.icType;
                                            // No otaVersion test here: id 2817 with header icType
                                            // 15, or id 2561 with 17 or 19, reads bank1.value.
                                            // Everything else uses defaultSelect.
                                            int selectValue = (headerIcType == 15 ? entry.id != 2817
                                                    : headerIcType != 17 && headerIcType != 19 || entry.id != 2561)
                                                    ? defaultSelect
                                                    : deviceInfo.bank1.value;
                                            if (selectValue == 1) {
                                                if (!streamSet.isSelectable(entry)) {
                                                    continue;
                                                }
                                            } else {
                                                StreamSet.prepare(entry, request);
                                                if (!streamSet.isPreferred(entry)) {
                                                    continue;
                                                }
                                            }
                                            StreamSet.prepare(entry, request);
                                            filtered.add(entry);
                                        }
                                    }
                                    if (sortRequired) {
                                        // Candidates are sorted only on request; otherwise files
                                        // is sorted and grouped after the loop.
                                        Collections.sort(filtered, new FieldComparator(16));
                                    }
                                }
                                candidates = filtered;
                            }
                            for (StreamEntry entry : candidates) {
                                ImageFile imageFile = entry.toImageFile(request);
                                if (imageFile == null) {
                                    LogSink.trace("invalid stream: " + entry.toString(), verboseLog);
                                    continue;
                                }
                                int checkResult = imageFile.verify(strictCheck);
                                if (checkResult == 4096) {
                                    byte fileIcType = imageFile.icType;
                                    int fileImageType = imageFile.imageType;
                                    int otaMode;
                                    if (fileImageType != 513 && fileImageType != 517 && fileImageType != 519
                                            && fileImageType != 768) {
                                        switch (fileImageType) {
                                            case 61441:
                                            case 61442:
                                            case 61443:
                                            case 61444:
                                            case 61445:
                                            case 61446:
                                            case 61447:
                                            case 61448:
                                                otaMode = 0;
                                                break;
                                            default:
                                                if (fileIcType != 11 && fileIcType != 17 && fileIcType != 19
                                                        || fileImageType != 2561) {
                                                    otaMode = 1;
                                                    break;
                                                }
                                                otaMode = 0;
                                                break;
                                        }
                                    } else {
                                        otaMode = 3;
                                    }
                                    imageFile.otaMode = otaMode;
                                    if (fileImageType != 517) {
                                        if (fileImageType == 519) {
                                            hasPreUpperStack = true;
                                        }
                                    } else {
                                        hasPreSystem = true;
                                    }
                                    if (checkVersion && deviceInfo != null) {
                                        int typeCode;
                                        if (imageFile.headerVersion >= 3) {
                                            typeCode = 518;
                                        } else {
                                            ImageType imageType = SubTypeTable.lookup(entry.id);
                                            typeCode = imageType != null ? imageType.typeCode : 1;
                                        }
                                        PermissionChecker2.applyVersionResult(imageFile, typeCode, deviceInfo);
                                    }
                                    if (verboseLog) {
                                        LogSink.info(imageFile.toString());
                                    }
                                    files.add(imageFile);
                                    if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                                        if (preVerifySucc) {
                                            LogSink.debug("preVerify OTA_HEADER_FILE ok, no need to check section size");
                                        } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                                            checkResult = 4109;
                                        }
                                    }
                                    if (checkResult == 4096) {
                                        if (!checkVersion || imageFile.versionResult == 1) {
                                            selectedFiles.add(imageFile);
                                            out.add(entry);
                                        }
                                        continue;
                                    }
                                }
                                result.setError(checkResult);
                                break selection;
                            }
                        }
                        if (!sortRequired) {
                            // As in icType 20, groups must hold exactly 2 and 3 images to stay in
                            // the rebuilt selection.
                            Collections.sort(files, new FieldComparator(17));
                            if (checkVersion && (hasPreSystem || hasPreUpperStack)) {
                                // 预置镜像须成组升级
                                ArrayList<ImageFile> preSystemGroup = new ArrayList<>();
                                ArrayList<ImageFile> preUpperStackGroup = new ArrayList<>();
                                ArrayList<ImageFile> otherGroup = new ArrayList<>();
                                if (!selectedFiles.isEmpty()) {
                                    for (ImageFile imageFile : selectedFiles) {
                                        int fileImageType = imageFile.imageType;
                                        if (fileImageType != 513) {
                                            if (fileImageType != 517) {
                                                if ((fileImageType == 519 || fileImageType == 768) && hasPreUpperStack) {
                                                    preUpperStackGroup.add(imageFile);
                                                    continue;
                                                }
                                            } else if (hasPreSystem) {
                                                preSystemGroup.add(imageFile);
                                                continue;
                                            }
                                        } else {
                                            if (hasPreSystem) {
                                                preSystemGroup.add(imageFile);
                                                continue;
                                            }
                                            if (hasPreUpperStack) {
                                                preUpperStackGroup.add(imageFile);
                                                continue;
                                            }
                                        }
                                        otherGroup.add(imageFile);
                                    }
                                }
                                selectedFiles = new ArrayList<>();
                                if (preSystemGroup.size() == 2) {
                                    selectedFiles.addAll(preSystemGroup);
                                }
                                if (preUpperStackGroup.size() == 3) {
                                    selectedFiles.addAll(preUpperStackGroup);
                                }
                                if (otherGroup.size() > 0) {
                                    selectedFiles.addAll(otherGroup);
                                }
                            }
                        }
                        streamSet.release();
                        singleVersionLow = 0;
                    } else {
                        ImageFile imageFile = loadSingle(result.bankType, request);
                        if (imageFile != null) {
                            files.add(imageFile);
                            result.bankType = imageFile.getBankType();
                            result.fileVersion = imageFile.version;
                            if (!request.supportsSingle(imageFile.imageType)) {
                                throw new LoadFileException(String.format(Locale.US, "image 0x%04X not support single",
                                        Integer.valueOf(imageFile.imageType)), 4117, 0);
                            }
                            int checkResult = imageFile.verify(strictCheck);
                            if (checkResult != 4096) {
                                result.setError(checkResult);
                                break selection;
                            }
                            DeviceInfo currentDevice = request.device;
                            if (currentDevice != null && currentDevice.updatePolicy == 3) {
                                int fileImageType = imageFile.imageType;
                                if (fileImageType == 517) {
                                    throw new LoadFileException("PRE_SYSTEM not support single", 4117, 0);
                                }
                                if (fileImageType == 519) {
                                    throw new LoadFileException("PRE_UPPER_STACK not support single", 4117, 0);
                                }
                                switch (fileImageType) {
                                    case 61441:
                                    case 61442:
                                    case 61443:
                                    case 61444:
                                    case 61445:
                                    case 61446:
                                    case 61447:
                                    case 61448:
                                        if (imageFile.headerVersion == 255) {
                                            throw new LoadFileException(String.format("USER_DATA(0x%04X) not support RTK OTA policy",
                                                    Integer.valueOf(imageFile.imageType)), 4117, 0);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                imageFile.otaMode = 0;
                            }
                            if (checkBank && !result.checkBank(bankIndex)) {
                                break selection;
                            }
                            if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                                singleVersionLow = 1;
                            } else {
                                if (!sectionCheck || !SectionRules.isSectionBank(result.bankType)
                                        || 1 == checkSingleSection(imageFile, deviceInfo)) {
                                    selectedFiles.add(imageFile);
                                }
                                singleVersionLow = 0;
                            }
                        } else {
                            result.setError(4097);
                            singleVersionLow = 0;
                        }
                    }
                    result.files = files;
                    result.selectedFiles = selectedFiles;
                    result.entries = out;
                    if (checkVersion && singleVersionLow != 0 && selectedFiles.size() <= 0) {
                        result.setError(4104);
                    }
                } else if (icType == 21) {
                    // icType 21 has no otaMode handling and no grouping. It adds auxBank for id
                    // 769 and a different single-file version test.
                    result = createResult(request);
                    ArrayList<StreamEntry> out = new ArrayList<>();
                    ArrayList<ImageFile> files = new ArrayList<>();
                    ArrayList<ImageFile> selectedFiles = new ArrayList<>();
                    StreamSet streamSet = result.streams;
                    int singleVersionLow = 0;
                    if (streamSet != null) {
                        result.flags = 0;
                        if (checkBank && !result.checkBank(bankIndex)) {
                            break selection;
                        }
                        StreamEntry headerStream;
                        boolean preVerifyOk;
                        boolean preVerifySucc;
                        // The header pre-check needs only section checks on and a header stream,
                        // with no bank-type test.
                        if (sectionCheck && (headerStream = streamSet.getHeaderStream()) != null) {
                            ImageFile headerFile = headerStream.toImageFile(request);
                            if (headerFile != null
                                    && 1 != checkSectionSize(headerFile, headerStream.sectionSize, deviceInfo)) {
                                LogSink.error("pre verify failed");
                                preVerifyOk = false;
                            } else {
                                preVerifyOk = true;
                            }
                            preVerifySucc = true;
                        } else {
                            preVerifyOk = true;
                            preVerifySucc = false;
                        }
                        if (preVerifyOk) {
                            List<StreamEntry> candidates;
                            if (deviceInfo == null) {
                                candidates = streamSet.listStreams(request);
                            } else {
                                List<StreamEntry> entryList = streamSet.entryList;
                                ArrayList<StreamEntry> filtered = new ArrayList<>();
                                if (entryList != null && !entryList.isEmpty()) {
                                    for (StreamEntry entry : entryList) {
                                        if (StreamSet.matches(entry, request)) {
                                            DeviceInfo currentDevice = request.device;
                                            int selectValue;
                                            // With otaVersion above 0, id 2817 reads bank1.value
                                            // and id 769 reads auxBank.value. Other ids,
                                            // otaVersion 0 and a null device all use
                                            // defaultSelect.
                                            if ((currentDevice == null ? 0 : currentDevice.otaVersion) > 0) {
                                                int entryId = entry.id;
                                                BankInfo bankInfo;
                                                if (entryId == 2817) {
                                                    bankInfo = deviceInfo.bank1;
                                                    selectValue = bankInfo.value;
                                                } else if (entryId != 769) {
                                                    selectValue = defaultSelect;
                                                } else {
                                                    bankInfo = deviceInfo.auxBank;
                                                    selectValue = bankInfo.value;
                                                }
                                            } else {
                                                selectValue = defaultSelect;
                                            }
                                            // The bank block size, four times bankBlockUnits, is
                                            // logged once for each matching entry.
                                            LogSink.info("BankBlockSize=" + streamSet.bankBlockUnits * 4);
                                            if (selectValue == 1) {
                                                if (!streamSet.isSelectable(entry)) {
                                                    continue;
                                                }
                                            } else {
                                                StreamSet.prepare(entry, request);
                                                if (!streamSet.isPreferred(entry)) {
                                                    continue;
                                                }
                                            }
                                            StreamSet.prepare(entry, request);
                                            filtered.add(entry);
                                        }
                                    }
                                    if (sortRequired) {
                                        // Candidates are sorted by StreamComparator(7) on request,
                                        // and files is not sorted afterwards in this branch.
                                        Collections.sort(filtered, new StreamComparator(7));
                                    }
                                }
                                candidates = filtered;
                            }
                            for (StreamEntry entry : candidates) {
                                ImageFile imageFile = entry.toImageFile(request);
                                if (imageFile == null) {
                                    LogSink.trace("invalid stream: " + entry.toString(), verboseLog);
                                    continue;
                                }
                                // Without a header pre-check, the first image failing its size
                                // check ends the selection with 4109.
                                if (sectionCheck && !preVerifySucc
                                        && 1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                                    result.setError(4109);
                                    break selection;
                                }
                                if (checkVersion && deviceInfo != null) {
                                    int typeCode;
                                    if (imageFile.headerVersion >= 3) {
                                        typeCode = 518;
                                    } else {
                                        // The type comes from the entry's own getImageType, not
                                        // from SubTypeTable.
                                        ImageType imageType = entry.getImageType();
                                        typeCode = imageType != null ? imageType.typeCode : 1;
                                    }
                                    PermissionChecker2.applyVersionResult(imageFile, typeCode, deviceInfo);
                                }
                                if (traceEnabled) {
                                    LogSink.info(imageFile.toString());
                                }
                                files.add(imageFile);
                                // A version-rejected image stays in files only, with no error. The
                                // 4104 rule below covers just the single-file path.
                                if (checkVersion && imageFile.versionResult != 1) {
                                    continue;
                                }
                                selectedFiles.add(imageFile);
                                out.add(entry);
                            }
                        }
                        streamSet.release();
                    } else {
                        // Single file, loaded by the current bank type and gated by supportsSingle
                        // with code 4117, as in icType 20.
                        ImageFile imageFile = loadSingle(result.bankType, request);
                        if (imageFile != null) {
                            files.add(imageFile);
                            result.bankType = imageFile.getBankType();
                            result.fileVersion = imageFile.version;
                            if (!request.supportsSingle(imageFile.imageType)) {
                                throw new LoadFileException(String.format(Locale.US,
                                        "image 0x%04X not support single", Integer.valueOf(imageFile.imageType)), 4117, 0);
                            }
                            if (checkBank && !result.checkBank(bankIndex)) {
                                break selection;
                            }
                            // The type is looked up by bank type and partition id. The version
                            // comparison runs only with a type, a device and active info present.
                            ImageType imageType = ImageType.lookup(result.bankType, imageFile.partitionId, 0);
                            if (checkVersion && imageType != null && deviceInfo != null) {
                                LogSink.debug(imageType.toString());
                                ImageVersionInfo activeInfo = deviceInfo.getActiveInfo(imageFile.partitionId);
                                if (activeInfo != null) {
                                    long fileVersion = imageFile.version;
                                    int otaVersion = deviceInfo.otaVersion;
                                    int typeCode = imageType.typeCode;
                                    // compareImageVersion returning 0 or less fails here, so only
                                    // a positive result passes. Example: a result of 0 sets
                                    // singleVersionLow, and the file is not selected.
                                    if (PermissionChecker2.compareImageVersion(typeCode, fileVersion, activeInfo.d,
                                            otaVersion, typeCode) <= 0) {
                                        LogSink.error(String.format(Locale.US,
                                                "image: bitNumber=%d, file(%08X)<device(%08X)",
                                                Integer.valueOf(imageType.bitNumber), Long.valueOf(imageFile.version),
                                                Long.valueOf(activeInfo.d)));
                                        singleVersionLow = 1;
                                    } else {
                                        LogSink.info("version validate ok: " + imageFile.version);
                                    }
                                }
                            }
                            // The section check runs only after a passing version. A section
                            // failure just leaves the file out.
                            if (singleVersionLow == 0
                                    && (!sectionCheck || 1 == checkSingleSection(imageFile, deviceInfo))) {
                                selectedFiles.add(imageFile);
                            }
                        } else {
                            result.setError(4097);
                        }
                    }
                    result.files = files;
                    result.selectedFiles = selectedFiles;
                    result.entries = out;
                    if (checkVersion && singleVersionLow != 0 && selectedFiles.size() <= 0) {
                        result.setError(4104);
                    }
                } else {
                    // The remaining icTypes are routed by sectionStep, dualBank and productType.
                    int sectionStep = request.sectionStep;
                    // icType 16: sectionStep 5 or more with dual bank runs the inline block below;
                    // 5 or more without dual bank uses selectPlainImages; lower steps use
                    // selectBasicImages.
                    if (icType == 16) {
                        if (sectionStep >= 5) {
                            if (request.dualBank) {
                                ArrayList<StreamEntry> out = new ArrayList<>();
                                ArrayList<ImageFile> files = new ArrayList<>();
                                ArrayList<ImageFile> selectedFiles = new ArrayList<>();
                                result = createResult(request);
                                StreamSet streamSet = result.streams;
                                // dualBankSelection lets a header failure leave early with 4114 or
                                // 4115 set. Control then reaches the final bank check, which does
                                // nothing because the code is no longer 4096.
                                dualBankSelection: {
                                    if (streamSet == null) {
                                        // Single file: a version failure stores the lists with
                                        // nothing selected and sets no error. A section failure
                                        // sets 4109 without storing them.
                                        ImageFile imageFile = findSingle(bankIndex, request);
                                        if (imageFile != null) {
                                            files.add(imageFile);
                                            result.bankType = imageFile.getBankType();
                                            result.fileVersion = imageFile.version;
                                            if (!checkBank || result.checkBank(bankIndex)) {
                                                if (!checkVersion || 1 == checkVersionCompat(imageFile, deviceInfo)) {
                                                    if (sectionCheck && 1 != checkSingleSection(imageFile, deviceInfo)) {
                                                        result.setError(4109);
                                                    } else {
                                                        selectedFiles.add(imageFile);
                                                        result.files = files;
                                                        result.selectedFiles = selectedFiles;
                                                        result.entries = out;
                                                    }
                                                } else {
                                                    result.files = files;
                                                    result.selectedFiles = selectedFiles;
                                                    result.entries = out;
                                                }
                                            }
                                        } else {
                                            result.setError(4097);
                                            result.files = files;
                                            result.selectedFiles = selectedFiles;
                                            result.entries = out;
                                        }
                                    } else if (!checkBank || result.checkBank(bankIndex)) {
                                        // Candidates come from filterStreamsByVersion before the
                                        // header test, and the id-520 fallback matches
                                        // selectSortedImages.
                                        ArrayList<StreamEntry> candidates = filterStreamsByVersion(streamSet, request);
                                        if (!streamSet.containsBank(result.bankKey)) {
                                            LogSink.error("OtaHeader Miss");
                                            if (!request.allowOtaFallback) {
                                                result.setError(4115);
                                                break dualBankSelection;
                                            }
                                            List<StreamEntry> entryList = streamSet.entryList;
                                            boolean fallbackAllowed = false;
                                            if (entryList != null && entryList.size() == 1) {
                                                for (StreamEntry entry : streamSet.entryList) {
                                                    if (entry.id == 520) {
                                                        fallbackAllowed = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!fallbackAllowed) {
                                                result.setError(4115);
                                                break dualBankSelection;
                                            }
                                            // In the id-520 fallback, version checking is turned
                                            // off here too, so every typed, converted image is
                                            // accepted.
                                            checkVersion = false;
                                        }
                                        // Same summary rule as selectSortedImages: zero is
                                        // replaced by anything, positive only by negative, and
                                        // negative is kept.
                                        int systemVersionResult = 0;
                                        int otherVersionResult = 0;
                                        for (StreamEntry entry : candidates) {
                                            int index = entry.getBitNumber();
                                            int bankType = result.bankType;
                                            ImageType imageType;
                                            if (bankType == 11) {
                                                imageType = SubTypeTable.lookup(entry.id);
                                            } else if (bankType != 17 && bankType != 19) {
                                                if (bankType == 10) {
                                                    imageType = BankTypeTable.lookup(index);
                                                } else {
                                                    imageType = PlainTypeTable.lookupIndexed(index);
                                                }
                                            } else {
                                                imageType = ExtTypeTable.lookup(entry.id);
                                            }
                                            // Entries with no type-table match are logged and
                                            // skipped entirely, instead of getting type code 1.
                                            if (imageType == null) {
                                                LogSink.info("undefined image, bitNumber=" + index);
                                            } else {
                                                LogSink.trace(imageType.toString(), verboseLog);
                                                ImageFile imageFile = entry.toImageFile(request);
                                                if (imageFile == null) {
                                                    LogSink.trace("invalid stream: " + entry.toString(), verboseLog);
                                                } else {
                                                    imageFile.status = ConverterImplF.convert(imageFile.partitionId);
                                                    if (deviceInfo != null) {
                                                        ImageVersionInfo activeInfo =
                                                                deviceInfo.getActiveInfo(imageFile.partitionId);
                                                        // Only versionResult, against the active info, is
                                                        // computed here; activeResult is not set in this
                                                        // block.
                                                        imageFile.versionResult = PermissionChecker2.computeVersionResult(
                                                                deviceInfo, activeInfo, request.dualBank,
                                                                result.bankType, imageFile, imageType.typeCode);
                                                        if (PartitionTable.isSystemPartition(entry.getBitNumber())) {
                                                            if (systemVersionResult > 0 ? imageFile.versionResult < 0
                                                                    : systemVersionResult == 0) {
                                                                systemVersionResult = imageFile.versionResult;
                                                            }
                                                        } else if (otherVersionResult > 0 ? imageFile.versionResult < 0
                                                                : otherVersionResult == 0) {
                                                            otherVersionResult = imageFile.versionResult;
                                                        }
                                                    }
                                                    files.add(imageFile);
                                                    selectedFiles.add(imageFile);
                                                    out.add(entry);
                                                }
                                            }
                                        }
                                        streamSet.release();
                                        if (checkVersion) {
                                            // sortMode 0 defers to setSectionResult. The lists are
                                            // stored only when it leaves ok true.
                                            if (request.sortMode == 0) {
                                                result.setSectionResult(systemVersionResult, otherVersionResult);
                                                if (result.ok) {
                                                    result.files = files;
                                                    result.selectedFiles = selectedFiles;
                                                    result.entries = out;
                                                }
                                            } else {
                                                // After sorting by StreamComparator(9), 0xFE images
                                                // and zero results are passed over. The first
                                                // positive accepts, and the first negative, or none
                                                // positive, gives 4114.
                                                Collections.sort(files, new StreamComparator(9));
                                                boolean upgradable = false;
                                                for (ImageFile currentImage : files) {
                                                    if (currentImage.status == 0xFE) {
                                                        continue;
                                                    }
                                                    int versionResult = currentImage.versionResult;
                                                    if (versionResult > 0) {
                                                        upgradable = true;
                                                        break;
                                                    }
                                                    if (versionResult >= 0) {
                                                        continue;
                                                    }
                                                    LogSink.debug(String.format(Locale.US, "low version image: 0x%04X",
                                                            Integer.valueOf(currentImage.partitionId)));
                                                    break;
                                                }
                                                if (!upgradable) {
                                                    result.setError(4114);
                                                    break dualBankSelection;
                                                }
                                                result.files = files;
                                                result.selectedFiles = selectedFiles;
                                                result.entries = out;
                                            }
                                        } else {
                                            result.files = files;
                                            result.selectedFiles = selectedFiles;
                                            result.entries = out;
                                        }
                                    }
                                }
                            } else {
                                result = selectPlainImages(request);
                            }
                        } else {
                            result = selectBasicImages(request);
                        }
                    } else if (icType == 17) {
                        // icType 17: step 6 or more with dual bank picks by productType (19, 23,
                        // 24, others); step 6 or more without dual bank uses
                        // selectSingleBankImages; step 5 picks by dual bank and productType 19;
                        // lower steps use selectBankAwareImages.
                        if (sectionStep >= 6) {
                            if (request.dualBank) {
                                int productType = request.productType;
                                if (productType == 19) {
                                    result = selectFilteredImagesSkippingHeader(request);
                                } else if (productType == 23) {
                                    result = selectExtendedImages(request);
                                } else if (productType == 24) {
                                    result = selectImagesWithVpId(request);
                                } else {
                                    result = selectSortedImages(request);
                                }
                            } else {
                                result = selectSingleBankImages(request);
                            }
                        } else if (sectionStep == 5) {
                            if (request.dualBank) {
                                if (request.productType == 19) {
                                    result = selectImagesSkippingHeader(request);
                                } else {
                                    result = selectVersionedImages(request);
                                }
                            } else {
                                result = selectWithVersionCheck(request);
                            }
                        } else {
                            result = selectBankAwareImages(request);
                        }
                    } else {
                        // Any icType not listed above goes to selectLegacyImages.
                        result = selectLegacyImages(request);
                    }
                }
            }
        }
        // The post-check runs only on a 4096 result, and changes the code only for devices with
        // chip id 5, 9 or 12.
        if (result.resultCode == 4096) {
            int resultCode = 4096;
            if (deviceInfo != null) {
                int chipId = deviceInfo.chipId;
                if (chipId == 5 || chipId == 9 || chipId == 12) {
                    // Without bank switching and with per-bank entries, the active bank's list is
                    // used: bank1Entries only when activeBank is 2, else bank0Entries. An empty or
                    // null list gives 4110, and any entry with id 2048 gives 4112.
                    if (!deviceInfo.bankSwitch) {
                        if (result.hasBankEntries) {
                            int activeBank = deviceInfo.activeBank;
                            List<StreamEntry> bankEntries;
                            if (activeBank == 1 || activeBank != 2) {
                                bankEntries = result.bank0Entries;
                            } else {
                                bankEntries = result.bank1Entries;
                            }
                            if (bankEntries == null || bankEntries.size() <= 0) {
                                resultCode = 4110;
                            } else {
                                for (StreamEntry entry : bankEntries) {
                                    if (entry.id == 2048) {
                                        resultCode = 4112;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Without per-bank entries, an image of type 2048 anywhere in
                            // result.files gives 4112.
                            ArrayList<ImageFile> resultFiles = result.files;
                            ImageFile found = null;
                            if (resultFiles != null && resultFiles.size() > 0) {
                                for (ImageFile imageFile : result.files) {
                                    if (imageFile.imageType == 2048) {
                                        found = imageFile;
                                        break;
                                    }
                                }
                            }
                            if (found != null) {
                                resultCode = 4112;
                            }
                        }
                    } else if (!result.hasBankEntries) {
                        // With bank switching, missing per-bank entries give 4108. Otherwise the
                        // active bank's list gives 4110 when empty and 4111 when no entry has id
                        // 2048. Example: activeBank 2 and bank1Entries holding id 2048 keep 4096.
                        resultCode = 4108;
                    } else {
                        int activeBank = deviceInfo.activeBank;
                        List<StreamEntry> bankEntries;
                        if (activeBank == 1 || activeBank != 2) {
                            bankEntries = result.bank0Entries;
                        } else {
                            bankEntries = result.bank1Entries;
                        }
                        if (bankEntries != null && bankEntries.size() > 0) {
                            boolean hasId2048 = false;
                            for (StreamEntry entry : bankEntries) {
                                if (entry.id == 2048) {
                                    hasId2048 = true;
                                    break;
                                }
                            }
                            if (!hasId2048) {
                                resultCode = 4111;
                            }
                        } else {
                            resultCode = 4110;
                        }
                    }
                }
            }
            // Written back only inside the 4096 branch, so every earlier error code reaches the
            // caller unchanged.
            result.resultCode = resultCode;
        }
        return result;
    }

    /**
     * 旧协议镜像选择，按协议步骤区分处理，单镜像时在OTA版本为0的设备上比较patch/app版本。
     */
    public static ImageResult selectLegacyImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ImageResult result = createResult(request);
        new ArrayList<>();
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkVersion = request.checkVersion;
        boolean checkBank = request.checkFreeBank;
        boolean versionLowDetected = false;
        // flags is rebuilt per entry in steps 0 and 2. Step 1 and the single-file path leave it at
        // 0.
        result.flags = 0;

        if (streamSet != null) {
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }
            int sectionStep = request.sectionStep;
            // Only sectionSteps 0, 1 and 2 walk the streams. Any other step releases the set with
            // all lists empty and no error.
            if (sectionStep == 0) {
                for (StreamEntry entry : streamSet.listStreams(request)) {
                    int index = entry.getBitNumber();
                    // bankSlot below 16 sets bit 1 and 16 or more sets bit 2, so a mixed package
                    // ends with 3. Example: slots 3 and 20 give flags 3.
                    result.flags = entry.bankSlot < 16 ? result.flags | 1 : result.flags | 2;
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile != null) {
                        files.add(imageFile);
                        // For bank types up to 3 in dual-bank mode, bit number 1 is kept only when
                        // appFreeBank is 0, and bit number 2 only when it is 1. With no device,
                        // both are kept. Without dual bank, bit number 2 is always skipped.
                        // Skipped images stay in files.
                        if (result.bankType <= 3) {
                            if (request.dualBank) {
                                if (index == 1) {
                                    if (deviceInfo != null && deviceInfo.appFreeBank != 0) {
                                        LogSink.debug("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                        continue;
                                    }
                                } else if (index == 2 && deviceInfo != null && deviceInfo.appFreeBank != 1) {
                                    LogSink.debug("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                    continue;
                                }
                            } else if (index == 2) {
                                LogSink.debug("ignore app ban1 image, non-dualbank only alllow update app bank0 image");
                                continue;
                            }
                        }
                        // Step 0 applies checkVersionOfBank only to images that survived the bank
                        // filter.
                        if (checkVersion && 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                            versionLowDetected = true;
                            continue;
                        }
                        selectedFiles.add(imageFile);
                        out.add(entry);
                    }
                }
            } else if (sectionStep == 1) {
                // Step 1 has no bank filter and sets no flags. It is otherwise the same as step 2.
                for (StreamEntry entry : streamSet.listStreams(request)) {
                    int index = entry.getBitNumber();
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile != null) {
                        files.add(imageFile);
                        if (checkVersion && 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                            versionLowDetected = true;
                            continue;
                        }
                        selectedFiles.add(imageFile);
                        out.add(entry);
                    }
                }
            } else if (sectionStep == 2) {
                for (StreamEntry entry : streamSet.listStreams(request)) {
                    int index = entry.getBitNumber();
                    // Step 2 sets the slot flags as step 0 does, but keeps every image that passes
                    // its version check.
                    if (entry.bankSlot < 16) {
                        result.flags |= 1;
                    } else {
                        result.flags |= 2;
                    }
                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile != null) {
                        files.add(imageFile);
                        if (checkVersion && 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                            versionLowDetected = true;
                            continue;
                        }
                        selectedFiles.add(imageFile);
                        out.add(entry);
                    }
                }
            }
            streamSet.release();
        } else {
            // Single file, loaded by bankIndex. Its bank type and version are copied to the result
            // before the bank check.
            ImageFile imageFile = loadSingle(bankIndex, request);
            if (imageFile != null) {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                if (checkVersion) {
                    int versionCheck;
                    if (deviceInfo != null) {
                        int fileImageType = imageFile.imageType;
                        long fileVersion = imageFile.version;
                        // At otaVersion 0 the file is compared directly instead of through
                        // checkVersionCompat. Chip ids up to 3 pass. For chip ids 4 to 9 and 12,
                        // type 512 must be at least getPatchVersion and type 768 at least
                        // getAppVersion. Other types and chips pass.
                        if (deviceInfo.otaVersion == 0) {
                            int chipId = deviceInfo.chipId;
                            if (chipId <= 3) {
                                LogSink.info("not support version check for bee1 when otaVersion=0");
                                versionCheck = 1;
                            } else {
                                versionCheck = -1;
                                if (chipId != 4 && chipId != 6 && chipId != 7 && chipId != 8) {
                                    if (chipId != 5 && chipId != 9 && chipId != 12) {
                                        versionCheck = 1;
                                    } else if (fileImageType != 512) {
                                        // Example: chip 6, type 768, file 0x100 against an app
                                        // version of 0x200 leaves versionCheck at -1, which sets
                                        // the flag.
                                        if (fileImageType != 768 || fileVersion >= deviceInfo.getAppVersion()) {
                                            versionCheck = 1;
                                        } else {
                                            LogSink.error(String.format(Locale.US, "app image : file(%08X)<device(%08X)",
                                                    Long.valueOf(fileVersion), Long.valueOf(deviceInfo.getAppVersion())));
                                        }
                                    } else if (fileVersion >= deviceInfo.getPatchVersion()) {
                                        versionCheck = 1;
                                    } else {
                                        LogSink.error(String.format(Locale.US, "patch image: file(%08X)<device(%08X)",
                                                Long.valueOf(fileVersion), Long.valueOf(deviceInfo.getPatchVersion())));
                                    }
                                } else if (fileImageType != 512) {
                                    if (fileImageType == 768 && fileVersion < deviceInfo.getAppVersion()) {
                                        LogSink.error(String.format(Locale.US, "app image: file(%08X)<device(%08X)",
                                                Long.valueOf(fileVersion), Long.valueOf(deviceInfo.getAppVersion())));
                                    } else {
                                        versionCheck = 1;
                                    }
                                } else if (fileVersion < deviceInfo.getPatchVersion()) {
                                    LogSink.error(String.format(Locale.US, "patch image : file(%08X)<device(%08X)",
                                            Long.valueOf(fileVersion), Long.valueOf(deviceInfo.getPatchVersion())));
                                } else {
                                    versionCheck = 1;
                                }
                            }
                        } else {
                            versionCheck = checkVersionCompat(imageFile, deviceInfo);
                        }
                    } else {
                        // With no device info the version check is treated as passed.
                        versionCheck = 1;
                    }
                    if (1 != versionCheck) {
                        versionLowDetected = true;
                    } else {
                        selectedFiles.add(imageFile);
                    }
                } else {
                    // With version checks off, the single file is selected without any comparison.
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        if (checkVersion && versionLowDetected && selectedFiles.size() < 1) {
            result.setError(4104);
        }
        return result;
    }

    /**
     * 基本镜像选择：预验证OTA头段大小，逐个检查版本与段大小。
     */
    public static ImageResult selectBasicImages(ImageRequest request) throws LoadFileException {
        int bankIndex = request.bankIndex;
        ImageResult result = createResult(request);
        Locale locale = Locale.US;
        String filePath = request.filePath;
        boolean checkVersion = request.checkVersion;
        boolean sectionCheck = request.checkSection;
        // The file path and both check switches are logged before any work.
        LogSink.info("filePath=" + filePath + ", versionCheckEnabled=" + checkVersion
                + ", sectionSizeCheckEnabled=" + sectionCheck);
        ArrayList<StreamEntry> out = new ArrayList<>();
        ArrayList<ImageFile> files = new ArrayList<>();
        ArrayList<ImageFile> selectedFiles = new ArrayList<>();
        StreamSet streamSet = result.streams;
        DeviceInfo deviceInfo = request.device;
        boolean checkBank = request.checkFreeBank;
        boolean versionLowDetected = false;

        if (streamSet != null) {
            result.flags = 0;
            if (checkBank && !result.checkBank(bankIndex)) {
                return result;
            }

            // Same pre-check pattern as selectPlainImages, but gated by
            // SectionRules.isSectionBank.
            boolean preVerifyOk = true;
            boolean preVerifySucc = false;
            if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                StreamEntry streamEntry = streamSet.getHeaderStream();
                if (streamEntry != null) {
                    ImageFile imageFile = streamEntry.toImageFile(request);
                    if (imageFile != null
                            && 1 != checkSectionSize(imageFile, streamEntry.sectionSize, deviceInfo)) {
                        preVerifyOk = false;
                    }
                    preVerifySucc = true;
                }
            }

            if (preVerifyOk) {
                // Candidates come unfiltered from listStreams, and the type table is chosen by
                // bank type.
                for (StreamEntry entry : streamSet.listStreams(request)) {
                    int index = entry.getBitNumber();
                    int bankType = result.bankType;
                    ImageType imageType;
                    if (bankType == 11) {
                        imageType = SubTypeTable.lookup(entry.id);
                    } else if (bankType != 17 && bankType != 19) {
                        if (bankType == 10) {
                            imageType = BankTypeTable.lookup(index);
                        } else {
                            imageType = PlainTypeTable.lookupIndexed(index);
                        }
                    } else {
                        imageType = ExtTypeTable.lookup(entry.id);
                    }

                    ImageFile imageFile = entry.toImageFile(request);
                    if (imageFile == null) {
                        LogSink.trace("invalid stream: " + entry.toString(), verbose);
                    } else {
                        files.add(imageFile);
                        if (checkVersion) {
                            int type;
                            if (imageType != null) {
                                type = imageType.typeCode;
                            } else {
                                type = 1;
                            }
                            // From sectionStep 5 on, the range check with the type code is used;
                            // below it, the bank check by bit number. Either failure drops the
                            // image and sets the flag.
                            if (request.sectionStep >= 5 ? 1 != checkVersionRange(imageFile, deviceInfo, type)
                                    : 1 != checkVersionOfBank(imageFile, index, deviceInfo)) {
                                versionLowDetected = true;
                                continue;
                            }
                        }
                        // A passed or unparsable header skips per-image checks. Otherwise the
                        // first failure returns 4109 before the lists are stored.
                        if (sectionCheck && SectionRules.isSectionBank(result.bankType)) {
                            if (preVerifySucc) {
                                LogSink.debug("preVerify OTA_HEADER_FILE ok, need to check section size");
                            } else if (1 != checkSectionSize(imageFile, entry.sectionSize, deviceInfo)) {
                                result.setError(4109);
                                return result;
                            }
                        }
                        selectedFiles.add(imageFile);
                        out.add(entry);
                    }
                }
            } else {
                LogSink.error("pre verify failed");
            }
            streamSet.release();
        } else {
            // Single file, loaded by the current bank type; its own bank type then replaces the
            // result's.
            ImageFile imageFile = loadSingle(result.bankType, request);
            if (imageFile != null) {
                files.add(imageFile);
                result.bankType = imageFile.getBankType();
                result.fileVersion = imageFile.version;
                if (checkBank && !result.checkBank(bankIndex)) {
                    return result;
                }
                // Dual-bank mode requires a user partition, failing with 4118. A section failure
                // is only an omission here, with no error.
                if (request.dualBank && !PartitionTable.isUserPartition(imageFile.partitionId)) {
                    result.setError(4118);
                    return result;
                }
                if (checkVersion && 1 != checkVersionCompat(imageFile, deviceInfo)) {
                    versionLowDetected = true;
                } else if (!sectionCheck || !SectionRules.isSectionBank(result.bankType)
                        || 1 == checkSingleSection(imageFile, deviceInfo)) {
                    selectedFiles.add(imageFile);
                }
            } else {
                result.setError(4097);
            }
        }

        result.files = files;
        result.selectedFiles = selectedFiles;
        result.entries = out;
        // 4104 follows only a version failure with nothing selected.
        if (checkVersion && versionLowDetected && selectedFiles.size() < 1) {
            result.setError(4104);
        }
        return result;
    }
}
