-- Asset gf-ru.db of GfDatabaseRu (Room version 1).
-- categories_ru / messages_ru: the tables AppDaoRu reads (entities CategoryModelRu, MessageModelRu).
CREATE TABLE `categories_ru` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_ru` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ru reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_ru
-- whose updates go to messages_ru. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_ru`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_ru` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_ru VALUES(1, 'Любовные послания', 'Love Messages');
INSERT INTO categories_ru VALUES(2, 'Доброе утро', 'Good Morning Messages');
INSERT INTO categories_ru VALUES(3, 'Скучаю по тебе', 'Miss You Messages');
INSERT INTO messages_ru VALUES(1, 'Я люблю тебя больше, чем можно выразить словами.', 0, 1);
INSERT INTO messages_ru VALUES(2, 'Ты — весь мой мир.', 0, 1);
INSERT INTO messages_ru VALUES(3, 'Каждое мгновение с тобой — подарок.', 0, 1);
INSERT INTO messages_ru VALUES(4, 'Моё сердце навсегда принадлежит тебе.', 0, 1);
INSERT INTO messages_ru VALUES(5, 'Доброе утро, любимая! Прекрасного дня.', 0, 2);
INSERT INTO messages_ru VALUES(6, 'Просыпайся, солнышко. Я думаю о тебе.', 0, 2);
INSERT INTO messages_ru VALUES(7, 'Я очень скучаю по тебе.', 0, 3);
INSERT INTO messages_ru VALUES(8, 'Каждый день без тебя кажется долгим.', 0, 3);
PRAGMA user_version = 1;
