-- Asset gf-th.db of GfDatabaseTh (Room version 1).
-- categories_th / messages_th: the tables AppDaoTh reads (entities CategoryModelTh, MessageModelTh).
CREATE TABLE `categories_th` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_th` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Th reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_th
-- whose updates go to messages_th. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_th`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_th` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_th VALUES(1, 'ข้อความรัก', 'Love Messages');
INSERT INTO categories_th VALUES(2, 'อรุณสวัสดิ์', 'Good Morning Messages');
INSERT INTO categories_th VALUES(3, 'คิดถึงเธอ', 'Miss You Messages');
INSERT INTO messages_th VALUES(1, 'ฉันรักเธอมากกว่าที่คำพูดจะบอกได้', 0, 1);
INSERT INTO messages_th VALUES(2, 'เธอคือโลกทั้งใบของฉัน', 0, 1);
INSERT INTO messages_th VALUES(3, 'ทุกช่วงเวลากับเธอคือของขวัญ', 0, 1);
INSERT INTO messages_th VALUES(4, 'หัวใจของฉันเป็นของเธอตลอดไป', 0, 1);
INSERT INTO messages_th VALUES(5, 'อรุณสวัสดิ์ที่รัก! ขอให้มีวันที่สดใส', 0, 2);
INSERT INTO messages_th VALUES(6, 'ตื่นได้แล้วนะ ดวงตะวันของฉัน ฉันกำลังคิดถึงเธอ', 0, 2);
INSERT INTO messages_th VALUES(7, 'ฉันคิดถึงเธอมาก', 0, 3);
INSERT INTO messages_th VALUES(8, 'ทุกวันที่ไม่มีเธอช่างยาวนาน', 0, 3);
PRAGMA user_version = 1;
